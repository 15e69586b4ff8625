package app.author.presenters;

import app.channels.view.PostersView;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter;

import kotlin.coroutines.Continuation;

public final class AuthorsListPresenter extends BasePostersPresenter<PostersView> {

    /**
     * The page number goes to getMutedPosters unchanged, with no offset added here.
     */
    @Override
    public Object fetchPage(int page, Continuation<? super AuthorsList> resumableCallback) {
        return getAuthorsUseCase().repository.getMutedPosters(page, resumableCallback);
    }
}

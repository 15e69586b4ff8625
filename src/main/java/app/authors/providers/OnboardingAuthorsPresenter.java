package app.authors.providers;

import app.author.list.view.AuthorListView;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter;

import kotlin.coroutines.Continuation;

public final class OnboardingAuthorsPresenter extends BasePostersPresenter<AuthorListView> {

    /**
     * The page number goes to the repository unchanged, with no +1 offset as in the posts
     * presenters. The repository call's result is returned as it is.
     */
    @Override
    public Object fetchPage(int page, Continuation<? super AuthorsList> resumableCallback) {
        return getAuthorsUseCase().repository.getOnboardingAuthors(page, resumableCallback);
    }
}

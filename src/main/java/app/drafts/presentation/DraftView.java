/*
 * Declares the commands a drafts screen accepts: loading indicators, publish and next-page flags,
 * author, channel and counter updates, a dialog, a toast and errors.
 */
package app.drafts.presentation;

import app.base.view.NavigableErrorView;
import app.post.items.AuthorAvatarItem;
import com.valravel.domain.model.author.Author;

import java.util.List;

public interface DraftView extends NavigableErrorView {
    void showDraftSaveLoading();
    void setPublishState(boolean publish);
    void showLoading();
    void hideLoading();
    void setNextPageState(boolean nextPage);
    void showDraftLimitDialog();
    void setUserAsPoster(Author author);
    void showUserData(AuthorAvatarItem userData);
    void showPostCreatedToast();
    void showCreatedChannels(List<Author> channels);
    void onError(Throwable error);
    /**
     * Overloads showUserData; the variant is chosen by the static type of the argument,
     * AuthorAvatarItem or Author.
     */
    void showUserData(Author author);
    void updateDraftsCounter(int counter);
    void hideDraftSaveLoading();
}

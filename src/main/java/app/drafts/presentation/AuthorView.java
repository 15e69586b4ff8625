/*
 * Declares the calls an author view accepts: loading, poster and user data, created channels,
 * author data and a post-created toast, besides inherited navigation and error calls.
 */
package app.drafts.presentation;

import com.valravel.domain.model.author.Author;
import app.post.items.AuthorAvatarItem;
import app.base.view.NavigableErrorView;

import java.util.List;

public interface AuthorView extends NavigableErrorView {

    void showLoading();

    void setUserAsPoster(Author author);

    void showUserData(AuthorAvatarItem userData);

    void showPostCreatedToast();

    void showCreatedChannels(List<Author> channels);

    void showAuthorData(Author author);
}

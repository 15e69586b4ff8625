/*
 * Declares the calls made on a profile view, joining NavigableErrorView and PostListView and
 * adding author, image, upload-loading, report-toast, tag and media display.
 */
package app.post.detail;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.tags.Tag;

import java.util.List;

import app.author.AuthorProfile;
import app.base.view.NavigableErrorView;
import app.base.view.PostListView;

public interface ProfileView extends NavigableErrorView, PostListView {

    void showImage(AuthorProfile author);

    void hideUploadLoading();

    void showAuthor(Author author);

    void showReportToast();

    void showProfile();

    /**
     * Tags and media each arrive as a list paired with an int color.
     */
    void showTags(List<Tag> tags, int color);

    void showUploadLoading();

    void showMedia(List<Media> media, int color);
}

package app.post.items;

import android.view.MenuItem;

import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Post;

import java.util.List;

/**
 * Callbacks for post item events.
 */
public interface PostItemCallbacks {
    /**
     * One handler per user action on a post row. Apart from onPostSelected (the author's avatar)
     * and onMediaSelected, each receives the row item rather than just the post.
     */
    void onDownvoteClicked(PostItem postItem);

    void onShareClicked(PostItem postItem);

    void onUpvoteClicked(PostItem postItem);

    void onMediaSelected(List<Media> mediaList, int selectedMediaIndex);

    void onPostSelected(Post post);

    void onCommentsClicked(PostItem item);

    void onMenuItemSelected(PostItem postItem, MenuItem menuItem);
}

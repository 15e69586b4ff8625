package app.posts;

import java.util.ArrayList;
import java.util.List;

import com.valravel.domain.model.posts.Post;

import app.post.model.PostsList;

/**
 * Base state for post lists, holding the loaded posts plus a PostsList; subclasses extend reset to
 * clear their own fields.
 */
public class PostsState {
    public List<Post> posts = new ArrayList();
    public PostsList stats;

    /**
     * Reports the currentPage of stats, or 0 before any stats are set.
     */
    public final int getCount() {
        PostsList postsList = this.stats;
        if (postsList != null) {
            return postsList.currentPage;
        }
        return 0;
    }

    public void reset() {
        this.stats = null;
        this.posts.clear();
    }
}

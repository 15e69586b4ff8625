/*
 * Callbacks for a selected page position and for a chosen post.
 */
package app.quabetix.callbacks;

import com.valravel.domain.model.posts.Post;

public interface
MakePostCallbacks {

  void onPageSelected(int position);

  void onPostSelected(Post post);
}

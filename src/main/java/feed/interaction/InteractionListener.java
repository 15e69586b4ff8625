/*
 * Callbacks for an interaction row: the author for avatar clicks, the slug for follow clicks.
 */
package feed.interaction;

import com.valravel.domain.model.author.Author;

public interface InteractionListener {
    void onAuthorClicked(Author author);

    void onSlugClicked(String slug);
}

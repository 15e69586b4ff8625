/*
 * Extends ProfileView with one call that passes permitted authors and a position.
 */
package app.post.detail;

import com.valravel.domain.model.author.Author;

import java.util.List;

public interface PostDetailView extends ProfileView {

	void showPermittedAuthors(List<Author> authors, int position);
}

/*
 * Holds mutable author-list state: the loaded authors, the current AuthorsList object, a search
 * query that starts empty, and the selected authors.
 */
package app.authors;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorsList;

import java.util.ArrayList;
import java.util.List;

public final class AuthorsState {
    public final List<Author> authors = new ArrayList();
    public AuthorsList authorsList;
    public String query = "";
    public List<Author> selectedAuthors = new ArrayList();
}

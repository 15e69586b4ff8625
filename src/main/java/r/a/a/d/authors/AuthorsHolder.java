/*
 * Mutable holder with an AuthorsList reference that stays null until assigned and an Author list
 * that starts empty rather than null.
 */
package r.a.a.d.authors;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Контейнер списка авторов
 */
public final class AuthorsHolder {
    public AuthorsList authorsList;
    public List<Author> authors = new ArrayList<>();
}

package app.feed.channel;

import com.valravel.domain.model.author.Author;

import k0.k.b.g;

/**
 * Base for cards built around one author, fixed at construction.
 */
public abstract class AuthorItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Author author;

    public AuthorItem(Author author) {
        super();
        g.e(author, "author");
        this.author = author;
    }
}

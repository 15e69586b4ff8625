/*
 * Abstract Groupie list item that holds one Author for subclasses to bind, rejecting a null author
 * at construction.
 */
package app.feed.channel;

import com.valravel.domain.model.author.Author;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthorItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Author author;

    public AuthorItem(Author author) {
        super();
        Intrinsics.checkNotNullParameter(author, "author");
        this.author = author;
    }
}

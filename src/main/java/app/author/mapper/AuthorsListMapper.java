/*
 * Maps a page of author responses to an AuthorsList. Each item is converted by AuthorMapper in its
 * original order, and the paging counters are copied unchanged.
 */
package app.author.mapper;

import com.valravel.data.model.response.authors.AuthorResponse;
import com.valravel.data.model.response.authors.AuthorsListResponse;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorsList;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorsListMapper {

    public static final AuthorsListMapper instance = new AuthorsListMapper();

    public AuthorsList toAuthorsList(final AuthorsListResponse source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // source.items must be non-null; its size is used as the initial capacity.
        ArrayList<Author> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source.items, 10));
        for (AuthorResponse item : source.items) {
            items.add(AuthorMapper.instance.toAuthor(item));
        }
        return new AuthorsList(
            items,
            source.currentPage,
            source.lastPage,
            source.total,
            source.count
        );
    }

}

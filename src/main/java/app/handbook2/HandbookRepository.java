package app.handbook2;

import com.valravel.domain.model.author.AuthorsList;
import com.valravel.domain.model.handbook.HandbookFilterType;

import k0.i.c;

import app.explore2.ExploreContent;
import app.handbook.HandbookFeedFilters;
import app.post.model.PostsList;

public interface HandbookRepository {

    Object loadHandbookFilters(HandbookFilterType filterType, c<? super ExploreContent> continuation);

    Object loadHandbookPosts(int page, HandbookFilterType filterType, c<? super PostsList> continuation);

    /**
     * handbookType comes before authorType; both share one type, so swapping them still compiles.
     */
    Object loadHandbookAuthors(int page, HandbookFilterType handbookType, HandbookFilterType authorType, c<? super AuthorsList> continuation);

    Object loadFeedFilters(c<? super HandbookFeedFilters> continuation);
}

/*
 * Extends the base post-list view contract with three more display calls: a top block, a middle
 * block, and filters with a chosen filter type.
 */
package app.authors.view;

import app.explore2.ExploreContent;
import app.handbook.HandbookFeedFilters;
import com.valravel.domain.model.handbook.HandbookFilterType;

public interface PostListView extends app.base.view.PostListView {
    void showMiddleBlock(ExploreContent middleBlock);

    void showTopBlock(ExploreContent topBlock);

    void showFilters(HandbookFeedFilters filters, HandbookFilterType filterType);
}

/*
 * Posts state extended with handbook filter details and explore content; reset clears both along
 * with the posts and stats from PostsState.
 */
package app.authors.items;

import app.explore2.ExploreContent;
import app.handbook.HandbookFeedFilters;
import app.posts.PostsState;

public final class ReviewItemState extends PostsState {
    public HandbookFeedFilters details;
    public ExploreContent stats2;

    @Override // app.posts.PostsState
    public void reset() {
        super.reset();
        this.stats2 = null;
        this.details = null;
    }
}

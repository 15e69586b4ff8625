/*
 * Posts state that also holds an authors list and handbook filter details; reset nulls both after
 * clearing the inherited posts and stats.
 */
package app.authors.list;

import com.valravel.domain.model.author.AuthorsList;

import app.handbook.HandbookFeedFilters;
import app.posts.PostsState;

public final class AuthorListItemState extends PostsState {
    public AuthorsList authorsList;
    public HandbookFeedFilters details;

    @Override // app.posts.PostsState
    public void reset() {
        super.reset();
        this.authorsList = null;
        this.details = null;
    }
}

/*
 * Returns a new PostsListViewState on every call, so no instance is shared between calls.
 */
package app.featured.presenters;

import app.posts.list.PostsListViewState;
import r.d.a.i;
import app.injection.m;

public class FeaturedProvider extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostsListViewState();
    }
}

/*
 * Returns a new PostListViewState on every call, so no instance is shared between calls.
 */
package app.tags.presenters;

import app.posts.view.state.PostListViewState;
import r.d.a.i;
import app.injection.m;

public class TagProviderB extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostListViewState();
    }
}

/*
 * Returns a new TagListViewState on every call, so no instance is shared between calls.
 */
package app.tags.presenters;

import app.posts.view.state.TagListViewState;
import r.d.a.i;
import app.injection.m;

public class TagProviderA extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new TagListViewState();
    }
}

/*
 * Each call to a() returns a freshly constructed TagListViewState.
 */
package app.client.ui.mvp.presenters.feed;

import app.posts.view.state.TagListViewState;
import r.d.a.i;
import app.injection.m;

public class TagListViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new TagListViewState();
    }
}

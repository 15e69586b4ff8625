/*
 * Each a() call constructs a fresh PostListViewState and returns it directly.
 */
package app.client.ui.mvp.presenters.author;

import app.authors.view.PostListViewState;
import r.d.a.i;
import app.injection.m;

public class PostListViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostListViewState();
    }
}

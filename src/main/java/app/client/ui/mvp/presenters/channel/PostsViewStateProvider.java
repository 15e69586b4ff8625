/*
 * Returns a new PostsViewState from a() on every call.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.PostsViewState;
import r.d.a.i;
import app.injection.m;

public class PostsViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostsViewState();
    }
}

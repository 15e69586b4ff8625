/*
 * Builds a new PostersPresenter on each a() call.
 */
package app.client.ui.mvp.presenters.feed;

import app.channels.view.PostersPresenter;
import r.d.a.i;
import app.injection.m;

public class PostersProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostersPresenter();
    }
}

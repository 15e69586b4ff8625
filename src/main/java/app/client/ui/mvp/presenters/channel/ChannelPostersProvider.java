/*
 * Builds a fresh PostersPresenter on every a() call, so no instance is shared between calls.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.PostersPresenter;
import r.d.a.i;
import app.injection.m;

public class ChannelPostersProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostersPresenter();
    }
}

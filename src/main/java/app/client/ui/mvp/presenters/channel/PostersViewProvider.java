/*
 * Each a() call hands back a newly built PostersPresenter.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.PostersPresenter;
import r.d.a.i;
import app.injection.m;

public class PostersViewProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostersPresenter();
    }
}

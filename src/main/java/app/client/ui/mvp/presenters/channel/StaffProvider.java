/*
 * Builds and returns a new StaffPresenter whenever a() is called.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.StaffPresenter;
import r.d.a.i;
import app.injection.m;

public class StaffProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new StaffPresenter();
    }
}

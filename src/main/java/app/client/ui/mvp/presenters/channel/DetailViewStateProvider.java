/*
 * Constructs a fresh DetailViewState each time a() is invoked.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.DetailViewState;
import r.d.a.i;
import app.injection.m;

public class DetailViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new DetailViewState();
    }
}

/*
 * Returns a new ChannelViewState from the overridden a(), one per call.
 */
package app.client.ui.mvp.presenters.channel;

import app.channels.view.ChannelViewState;
import r.d.a.i;
import app.injection.m;

public class ChannelViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ChannelViewState();
    }
}

package r.d.a.o;

import java.util.Set;

import r.d.a.i;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpViewState, under the name the app's code uses for it: g holds the commands, h the views,
// x() tells that no view is attached.
public abstract class a<View extends i> extends com.arellomobile.mvp.viewstate.MvpViewState<View> {
    protected final c<View> g = new c<>();
    protected final Set<View> h;

    public a() {
        mViewCommands = g;
        h = mViews;
    }

    protected boolean x() {
        return h == null || h.isEmpty();
    }
}

package app.injection;

import r.d.a.i;

// Moxy (com.arello-mobile:moxy 1.5.5) ViewStateProvider, under the name the app's code uses for it: a() makes the view state.
public abstract class m extends com.arellomobile.mvp.ViewStateProvider {
    public abstract r.d.a.o.a<? extends i> a();

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return a();
    }
}

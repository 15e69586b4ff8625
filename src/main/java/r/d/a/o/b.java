package r.d.a.o;

import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import r.d.a.i;

// Moxy (com.arello-mobile:moxy 1.5.5) ViewCommand, under the name the app's code uses for it: a applies the command to a view.
public abstract class b extends com.arellomobile.mvp.viewstate.ViewCommand<i> {
    protected b(String tag, Class<? extends StateStrategy> strategy) {
        super(tag, strategy);
    }

    public abstract void a(i view);

    @Override
    public void apply(i view) {
        a(view);
    }
}

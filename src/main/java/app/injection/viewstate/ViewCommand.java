package app.injection.viewstate;

import app.injection.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

// Moxy (com.arello-mobile:moxy 1.5.5) ViewCommand, under a second name the app's code uses for it.
public abstract class ViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<MvpView> {
    protected ViewCommand(String tag, Class<? extends StateStrategy> strategy) {
        super(tag, strategy);
    }
}

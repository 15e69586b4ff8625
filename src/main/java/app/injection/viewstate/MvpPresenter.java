package app.injection.viewstate;

import java.util.Set;

import app.injection.MvpView;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpViewState (via r.d.a.o.a, so view-state providers return it), under a second name the app's code uses for it: commands.add(command) is the
// command's strategy step (before / after apply on the queue commands.stage), views the attached views,
// isFrozen() tells that none is attached.
public abstract class MvpPresenter<View extends MvpView> extends r.d.a.o.a<View> {
    protected final Commands<View> commands = new Commands<>();
    protected final Set<View> views;

    public MvpPresenter() {
        mViewCommands = commands;
        views = mViews;
    }

    protected boolean isFrozen() {
        return views == null || views.isEmpty();
    }

    public static class Commands<View extends MvpView> extends com.arellomobile.mvp.viewstate.ViewCommands<View> {
        public final Commands<View> stage = this;

        public Step add(com.arellomobile.mvp.viewstate.ViewCommand command) {
            return new Step();
        }
    }

    public static final class Step {
        @SuppressWarnings("unchecked")
        public void before(Commands queue, com.arellomobile.mvp.viewstate.ViewCommand command) {
            queue.beforeApply(command);
        }

        @SuppressWarnings("unchecked")
        public void after(Commands queue, com.arellomobile.mvp.viewstate.ViewCommand command) {
            queue.afterApply(command);
        }
    }
}

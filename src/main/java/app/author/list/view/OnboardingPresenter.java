/*
 * Forwards closeOnboarding to every view from the inherited h: a CloseOnboardingCommand goes to
 * g.a(...).a first, and only if x() is false do the views get the call, followed by g.a(...).b.
 * The command carries just its label and r.d.a.o.d.c.class and repeats closeOnboarding from
 * a(view).
 */
package app.author.list.view;

import java.util.Iterator;

public class OnboardingPresenter extends r.d.a.o.a<OnboardingView> implements OnboardingView {
    @Override
    public void closeOnboarding() {
        CloseOnboardingCommand closeOnboardingCommand = new CloseOnboardingCommand();
        this.g.a(closeOnboardingCommand).a(this.g.a_5, closeOnboardingCommand);
        if (x()) {
            return;
        } else {
            Iterator<OnboardingView> iterator = this.h.iterator();
            while (iterator.hasNext()) {
                iterator.next().closeOnboarding();
            }
        }
        this.g.a(closeOnboardingCommand).b(this.g.a_5, closeOnboardingCommand);
    }

    public class CloseOnboardingCommand extends r.d.a.o.b {
        public CloseOnboardingCommand() {
            super("closeOnboarding", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((OnboardingView) view).closeOnboarding();
        }
    }
}

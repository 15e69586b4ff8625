package r.d.a.o;

import java.util.List;

import com.arellomobile.mvp.viewstate.ViewCommand;

import r.d.a.i;

// Moxy (com.arello-mobile:moxy 1.5.5) ViewCommands, under the name the app's code uses for it: a(command) is the command's
// strategy step, whose a and b run Moxy's before- and after-apply on this queue; a_5 is the queue.
public class c<View extends i> extends com.arellomobile.mvp.viewstate.ViewCommands<View> {
    public final c<View> a_5 = this;

    public Step a(ViewCommand command) {
        return new Step();
    }

    public static final class Step {
        @SuppressWarnings("unchecked")
        public void a(c queue, ViewCommand command) {
            queue.beforeApply(command);
        }

        @SuppressWarnings("unchecked")
        public void b(c queue, ViewCommand command) {
            queue.afterApply(command);
        }
    }
}

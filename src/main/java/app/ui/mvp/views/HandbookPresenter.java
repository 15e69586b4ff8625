/*
 * Implements HandbookView by turning each call into a command object and forwarding it. Every
 * method builds its command and passes it to the object in field g through a(command).a(a_5,
 * command). It then returns if x() is true. Otherwise it calls the same method with the same
 * arguments on each view from h, then passes the same command to g again through a(command).b(a_5,
 * command). Each inner command class gives its super constructor a string tag and one of
 * r.d.a.o.d.a, r.d.a.o.d.b or r.d.a.o.d.c. Its a method replays the stored call on the one view it
 * is given.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.handbook.HandbookCategory;

import java.util.Iterator;
import java.util.List;

/**
 * HandbookView is both the type argument of r.d.a.o.a and the interface implemented here, so
 * callers and the views in h see the same methods.
 */
public class HandbookPresenter extends r.d.a.o.a<HandbookView> implements HandbookView {

    /**
     * Takes no argument, so its tag and r.d.a.o.d.c are fixed; NavigateUpCommand uses the same
     * class literal.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * Casts to HandbookView, so passing any other r.d.a.i throws ClassCastException before any
         * call is made.
         */
        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).navigateToLogin();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).navigateUp();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Kept as given, null included; nothing checks it here or before showError.
         */
        public final String message;

        public ShowErrorCommand(String message) {
            // Error commands use r.d.a.o.d.a, while the navigation commands use r.d.a.o.d.c.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).showError(this.message);
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).showNotFoundError();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).showUnknownError();
        }
    }

    public class UpdateCategoriesCommand extends r.d.a.o.b {
        /**
         * The caller's list reference, not a copy, so changes made to that list after the call
         * show up when a replays it.
         */
        public final List<HandbookCategory> categories;

        public UpdateCategoriesCommand(List<HandbookCategory> list) {
            // The only command in this class given r.d.a.o.d.b.
            super("updateCategories", r.d.a.o.d.b.class);
            this.categories = list;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((HandbookView) view).updateCategories(this.categories);
        }
    }

    @Override // app.base.view.NavigableErrorView
    public void navigateToLogin() {
        // A fresh command per call, so repeated calls give distinct command objects.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        // Runs before the x() check, so g receives the command even when no view is called.
        viewCommands.a( command).a( viewCommands.a_5, command);
        // When x() is true the method stops here: no view in h is called and the closing step on g
        // is skipped.
        if (x()) {
            return;
        }
        // Views are called in h's iterator order; if one throws, later views are not called and
        // the closing step is not reached.
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateToLogin();
        }
        // g is read again instead of reusing viewCommands, so if g was replaced during the view
        // calls, the closing step goes to the new object.
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        // Same command instance as the opening step, now passed to b rather than a.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateUp();
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showError(String message) {
        // message goes into the command and, unchanged, to each view.
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // Same early exit as navigateToLogin, taken after the opening step on g has already run.
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showError(message);
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNetworkError();
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNotFoundError();
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showUnknownError();
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.HandbookView
    public void updateCategories(List<HandbookCategory> list) {
        // The list is shared by the command and every view call; none gets its own copy.
        UpdateCategoriesCommand command = new UpdateCategoriesCommand(list);
        r.d.a.o.c<HandbookView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // With x() true, only the opening step runs and the list reaches no view.
        if (x()) {
            return;
        }
        Iterator<HandbookView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().updateCategories(list);
        }
        r.d.a.o.c<HandbookView> currentViewCommands = this.g;
        // Closes with the same command and the a_5 value read from the current g.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }
}

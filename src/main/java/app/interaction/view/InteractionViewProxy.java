/*
 * Implements InteractionView by turning each call into a command object that keeps the call's
 * arguments and can repeat that call on a view through its a method. Every overriding method runs
 * the same steps in order. It builds the command and passes it to g.a(command).a(g.a_5, command).
 * It returns early if x() is true. Otherwise it calls the same method on each InteractionView in
 * h, then passes the command to g.a(command).b(g.a_5, command). Each command class gives its
 * method's name and one of r.d.a.o.d.a, b or c as a class to the r.d.a.o.b constructor, and which
 * of the three it uses varies per command.
 */
package app.interaction.view;

import com.valravel.motority.presentation.view.interaction.InteractionViewType;

import java.util.List;

import app.interaction2.Interaction;

/**
 * Records each view command and forwards it to the attached views.
 *
 * @see InteractionView
 */
public class InteractionViewProxy extends r.d.a.o.a<InteractionView> implements InteractionView {

    @Override
    public void showLoading() {
        // The first g call runs before x() is checked, so the command still goes to g.a when x()
        // is true and the method returns. The loop and the closing b call run only when x() is
        // false. With an empty h, only the two g calls happen.
        ShowLoadingCommand command = new ShowLoadingCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.hideLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.navigateUp();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.hidePaginationLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showUnknownError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showPaginationLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showError(message);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showNotFoundError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.navigateToLogin();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showEmptyContainer(InteractionViewType type) {
        // The type is captured in the command before forwarding, so the g calls and every view get
        // the same value, null included.
        ShowEmptyContainerCommand command = new ShowEmptyContainerCommand(type); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showEmptyContainer(type);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void updateInteractions(List<Interaction> interactions) {
        // The same list reference goes into the command and to every view, so a view that changes
        // the list also changes what the command's a method passes on.
        UpdateInteractionsCommand command = new UpdateInteractionsCommand(interactions); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.updateInteractions(interactions);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (InteractionView view : h) view.showNetworkError();
        g.a(command).b(g.a_5, command);
    }

    /**
     * Repeats showLoading on whatever view a is given, and the cast throws ClassCastException for
     * a view that is not an InteractionView. Because it is an inner, non-static class, each
     * instance also keeps a reference to the proxy that created it.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() { super("showLoading", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showLoading();
        }
    }

    /**
     * Holds the exact type given to showEmptyContainer for a to pass on. Unlike the no-argument
     * loading commands, it hands r.d.a.o.d.b.class to the superclass, as UpdateInteractionsCommand
     * does.
     */
    public class ShowEmptyContainerCommand extends r.d.a.o.b {
        public final InteractionViewType type;

        public ShowEmptyContainerCommand(InteractionViewType type) {
            super("showEmptyContainer", r.d.a.o.d.b.class);
            this.type = type;
        }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showEmptyContainer(type);
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() { super("hideLoading", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).hideLoading();
        }
    }

    public class UpdateInteractionsCommand extends r.d.a.o.b {
        /**
         * Stores the caller's list reference without copying it, so later changes made to that
         * list are seen through this field.
         */
        public final List<Interaction> interactions;

        public UpdateInteractionsCommand(List<Interaction> interactions) {
            super("updateInteractions", r.d.a.o.d.b.class);
            this.interactions = interactions;
        }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).updateInteractions(interactions);
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() { super("navigateUp", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).navigateUp();
        }
    }

    /**
     * The four error commands (unknown, not found, network and showError) pass r.d.a.o.d.a.class,
     * while the loading, pagination and navigation commands pass r.d.a.o.d.c.class.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() { super("showUnknownError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showUnknownError();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() { super("showPaginationLoading", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showPaginationLoading();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * A null message is stored and passed to the view unchanged, since neither this
         * constructor nor showError checks it.
         */
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showError(message);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() { super("showNotFoundError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showNotFoundError();
        }
    }

    /**
     * Same shape as NavigateUpCommand: it has no fields, so every instance repeats an identical
     * call.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() { super("navigateToLogin", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).navigateToLogin();
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() { super("hidePaginationLoading", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).hidePaginationLoading();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() { super("showNetworkError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((InteractionView)view).showNetworkError();
        }
    }

}

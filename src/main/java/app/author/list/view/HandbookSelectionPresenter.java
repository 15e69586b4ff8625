/*
 * Fans each HandbookSelectionView call out to a set of views while passing a command object for
 * that call through g. Every overridden method wraps its arguments in a matching inner command and
 * calls g.a(command).a(g.a_5, command). Unless x() returns true, it then calls the same method on
 * each view yielded by h and ends with g.a(command).b(g.a_5, command). Each inner command stores
 * the arguments, gives its superclass a label string and one of two classes, and in a(view) casts
 * the view and repeats the original call with the stored values.
 */
package app.author.list.view;

import com.valravel.domain.model.handbook.HandbookModel;

import java.util.Iterator;
import java.util.List;

/**
 * Extends r.d.a.o.a typed on HandbookSelectionView and also implements that interface, so it can
 * be handed out wherever the view type is expected; g and h are fields inherited from the
 * superclass.
 */
public class HandbookSelectionPresenter extends r.d.a.o.a<HandbookSelectionView> implements HandbookSelectionView {
    @Override
    public void showSending() {
        // Example: with h yielding two views and x() false, showSending builds one command, passes
        // it to g.a(...).a, calls showSending on both views, then passes the same command to
        // g.a(...).b.
        ShowSendingCommand showSendingCommand = new ShowSendingCommand();
        // Runs before any view is reached, so g receives the command even when the early return
        // below is taken.
        g.a(showSendingCommand).a(g.a_5, showSendingCommand);
        // When x() is true the method stops here: no view receives the call and the closing b call
        // on g is never made.
        if (x()) {
            return;
        } else {
            // Views are called in the order h's iterator yields them; an exception from one view
            // ends the loop and skips the b call below.
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showSending();
            }
        }
        // Passes the same command instance as the opening call, so both g calls refer to one
        // object.
        g.a(showSendingCommand).b(g.a_5, showSendingCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        g.a(showLoadingCommand).a(g.a_5, showLoadingCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showLoading();
            }
        }
        g.a(showLoadingCommand).b(g.a_5, showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        g.a(hideLoadingCommand).a(g.a_5, hideLoadingCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().hideLoading();
            }
        }
        g.a(hideLoadingCommand).b(g.a_5, hideLoadingCommand);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        g.a(navigateUpCommand).a(g.a_5, navigateUpCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateUp();
            }
        }
        g.a(navigateUpCommand).b(g.a_5, navigateUpCommand);
    }

    @Override
    public void hidePaginationLoading() {
        // The pagination show and hide commands are separate types from the showLoading and
        // hideLoading ones, so g receives a distinct command class for each of the four.
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        g.a(hidePaginationLoadingCommand).a(g.a_5, hidePaginationLoadingCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().hidePaginationLoading();
            }
        }
        g.a(hidePaginationLoadingCommand).b(g.a_5, hidePaginationLoadingCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        g.a(showUnknownErrorCommand).a(g.a_5, showUnknownErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showUnknownError();
            }
        }
        g.a(showUnknownErrorCommand).b(g.a_5, showUnknownErrorCommand);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        g.a(showPaginationLoadingCommand).a(g.a_5, showPaginationLoadingCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showPaginationLoading();
            }
        }
        g.a(showPaginationLoadingCommand).b(g.a_5, showPaginationLoadingCommand);
    }

    @Override
    public void showError(String str) {
        // The message is captured in the command before any view sees it, so a(view) can later
        // hand over the identical string; null is stored and forwarded without a check.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str);
        g.a(showErrorCommand).a(g.a_5, showErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showError(str);
            }
        }
        g.a(showErrorCommand).b(g.a_5, showErrorCommand);
    }

    @Override
    public void hideSending() {
        // hideSending and showSending are the only methods HandbookSelectionView declares itself;
        // the other overrides here come through HandbookModelsView.
        HideSendingCommand hideSendingCommand = new HideSendingCommand();
        g.a(hideSendingCommand).a(g.a_5, hideSendingCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().hideSending();
            }
        }
        g.a(hideSendingCommand).b(g.a_5, hideSendingCommand);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        g.a(showNotFoundErrorCommand).a(g.a_5, showNotFoundErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showNotFoundError();
            }
        }
        g.a(showNotFoundErrorCommand).b(g.a_5, showNotFoundErrorCommand);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        g.a(navigateToLoginCommand).a(g.a_5, navigateToLoginCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateToLogin();
            }
        }
        g.a(navigateToLoginCommand).b(g.a_5, navigateToLoginCommand);
    }

    @Override
    public void setItems(List<? extends HandbookModel> list) {
        // The command keeps the list reference as given rather than a copy, so changes the caller
        // later makes to that list are what a(view) passes to setItems.
        UpdateSelectionItemsCommand updateSelectionItemsCommand = new UpdateSelectionItemsCommand(list);
        g.a(updateSelectionItemsCommand).a(g.a_5, updateSelectionItemsCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().setItems(list);
            }
        }
        g.a(updateSelectionItemsCommand).b(g.a_5, updateSelectionItemsCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        g.a(showNetworkErrorCommand).a(g.a_5, showNetworkErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<HandbookSelectionView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showNetworkError();
            }
        }
        g.a(showNetworkErrorCommand).b(g.a_5, showNetworkErrorCommand);
    }

    /**
     * Non-static inner class, so each instance also holds a reference to the presenter that
     * created it.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // Passes r.d.a.o.d.c.class, shared by the navigation, loading, pagination and sending
            // commands here; the four error commands and the item command pass r.d.a.o.d.a.class
            // instead.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts the incoming r.d.a.i to HandbookSelectionView; an object of another type makes
         * this throw ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).navigateUp();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showNotFoundError();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Holds showError's argument so the replay in a(view) passes exactly that reference.
         */
        public final String message;

        public ShowErrorCommand(String str) {
            super("showError", r.d.a.o.d.a.class);
            this.message = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showError(this.message);
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).hideLoading();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showLoading();
        }
    }

    public class UpdateSelectionItemsCommand extends r.d.a.o.b {
        public final List<? extends HandbookModel> items;

        public UpdateSelectionItemsCommand(List<? extends HandbookModel> list) {
            // The label is updateSelectionItems even though a(view) calls setItems, so here the
            // string differs from the view method name.
            super("updateSelectionItems", r.d.a.o.d.a.class);
            this.items = list;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).setItems(this.items);
        }
    }

    public class HideSendingCommand extends r.d.a.o.b {
        public HideSendingCommand() {
            super("hideSending", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).hideSending();
        }
    }

    /**
     * Together with HideSendingCommand, covers the two methods HandbookSelectionView adds over
     * HandbookModelsView.
     */
    public class ShowSendingCommand extends r.d.a.o.b {
        public ShowSendingCommand() {
            super("showSending", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookSelectionView) view).showSending();
        }
    }
}

/*
 * Implements TagsView by turning every call into a command object that records a name string, one
 * of r.d.a.o.d.a, b or c, and any argument, and whose a(view) repeats the call on a TagsView. Each
 * public method follows one order: build the command, pass it to g's a(command) and then to a(a_5,
 * command) on the result, and only if x() returns false call the same method on each TagsView in h
 * and finally pass the command to b(a_5, command). List and error calls use a, the tags loading
 * pair uses b, and navigation, pagination loading and the save dialog use c.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.tags.Tag;

import java.util.List;

/**
 * Declares no fields; g, h and x() are inherited, and each method reads g into a local named
 * beforeCommands or afterCommands, both the same object.
 */
public class TagsViewState extends r.d.a.o.a<TagsView> implements TagsView {
    /**
     * Command for hideSaveDialog; it holds no arguments, so every instance differs only by
     * identity.
     */
    public class HideSaveDialogCommand extends r.d.a.o.b {
        public HideSaveDialogCommand() {
            // Registered with r.d.a.o.d.c, the class shared with the navigation calls, pagination
            // loading and showSaveDialog.
            super("hideSaveDialog", r.d.a.o.d.c.class);
        }

        /**
         * Casts the given r.d.a.i to TagsView, so passing an object of any other type throws
         * ClassCastException here.
         */
        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).hideSaveDialog();
        }
    }

    /**
     * Both steps on g run even when x() is true; only the direct calls on the views in h and the
     * closing b step depend on it.
     */
    @Override
    public void hideSaveDialog() {
        r.d.a.o.b hideSaveDialogCommand = new HideSaveDialogCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        // a(command) is called on g first and a(a_5, command) on whatever it returns; a_5 is read
        // from g at this moment, not cached.
        beforeCommands.a(hideSaveDialogCommand).a(beforeCommands.a_5, hideSaveDialogCommand);
        // When x() is true the method ends here, so no view in h is called directly and b is not
        // reached.
        if (!x()) {
            // Calls views in h's iteration order; with no views in h the loop does nothing, yet b
            // below still runs.
            for (TagsView view : this.h) {
                view.hideSaveDialog();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            // Reached only after every view has returned; if one throws, the exception leaves the
            // method and b is never called for this command.
            afterCommands.a(hideSaveDialogCommand).b(afterCommands.a_5, hideSaveDialogCommand);
        }
    }

    /**
     * Keeps the list reference it is given, not a copy, so changes the caller makes to that list
     * afterwards are what a later a(view) passes on.
     */
    public class RefreshTagsCommand extends r.d.a.o.b {
        public final List<String> tagNames;

        public RefreshTagsCommand(List<String> list) {
            // Uses r.d.a.o.d.a, like updateTags and the four error calls.
            super("refreshTags", r.d.a.o.d.a.class);
            this.tagNames = list;
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).refreshTags(this.tagNames);
        }
    }

    /**
     * A null list is stored and passed to each view unchanged, with no check here; names go
     * through this method, Tag objects through updateTags and its own command.
     */
    @Override
    public void refreshTags(List<String> list) {
        r.d.a.o.b refreshTagsCommand = new RefreshTagsCommand(list);
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(refreshTagsCommand).a(beforeCommands.a_5, refreshTagsCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.refreshTags(list);
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(refreshTagsCommand).b(afterCommands.a_5, refreshTagsCommand);
        }
    }

    /**
     * No arguments; registered with r.d.a.o.d.c like navigateToLogin.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).navigateUp();
        }
    }

    /**
     * Every call builds a new command, so two navigateUp calls in a row give g two distinct
     * objects with the same name string.
     */
    @Override
    public void navigateUp() {
        r.d.a.o.b navigateUpCommand = new NavigateUpCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(navigateUpCommand).a(beforeCommands.a_5, navigateUpCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.navigateUp();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(navigateUpCommand).b(afterCommands.a_5, navigateUpCommand);
        }
    }

    /**
     * Registered with r.d.a.o.d.c, not the r.d.a.o.d.b used by the tags loading pair, so the two
     * kinds of loading are handled by different classes.
     */
    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).hidePaginationLoading();
        }
    }

    @Override
    public void hidePaginationLoading() {
        r.d.a.o.b hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(hidePaginationLoadingCommand).a(beforeCommands.a_5, hidePaginationLoadingCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.hidePaginationLoading();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(hidePaginationLoadingCommand).b(afterCommands.a_5, hidePaginationLoadingCommand);
        }
    }

    /**
     * No arguments; one of the four error commands registered with r.d.a.o.d.a.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        r.d.a.o.b showUnknownErrorCommand = new ShowUnknownErrorCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showUnknownErrorCommand).a(beforeCommands.a_5, showUnknownErrorCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showUnknownError();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showUnknownErrorCommand).b(afterCommands.a_5, showUnknownErrorCommand);
        }
    }

    /**
     * Holds the List<Tag> reference as given and uses r.d.a.o.d.a, as RefreshTagsCommand does.
     */
    public class UpdateTagsCommand extends r.d.a.o.b {
        public final List<Tag> tags;

        public UpdateTagsCommand(List<Tag> list) {
            super("updateTags", r.d.a.o.d.a.class);
            this.tags = list;
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).updateTags(this.tags);
        }
    }

    /**
     * The same list object goes into the command and to each view in h, so a view that changes it
     * also changes what the command holds.
     */
    @Override
    public void updateTags(List<Tag> list) {
        r.d.a.o.b updateTagsCommand = new UpdateTagsCommand(list);
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(updateTagsCommand).a(beforeCommands.a_5, updateTagsCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.updateTags(list);
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(updateTagsCommand).b(afterCommands.a_5, updateTagsCommand);
        }
    }

    /**
     * Stores the message as given; a null message is kept and passed on without a check.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showError(this.message);
        }
    }

    /**
     * Each message gets its own command, so two errors in a row reach g as two commands that share
     * the name showError.
     */
    @Override
    public void showError(String message) {
        r.d.a.o.b showErrorCommand = new ShowErrorCommand(message);
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showErrorCommand).a(beforeCommands.a_5, showErrorCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showError(message);
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showErrorCommand).b(afterCommands.a_5, showErrorCommand);
        }
    }

    /**
     * Uses r.d.a.o.d.b, which in this class only HideTagsLoadingCommand shares.
     */
    public class ShowTagsLoadingCommand extends r.d.a.o.b {
        public ShowTagsLoadingCommand() {
            super("showTagsLoading", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showTagsLoading();
        }
    }

    /**
     * Nothing here tracks whether loading is already shown, so two calls send two commands and
     * call each view twice.
     */
    @Override
    public void showTagsLoading() {
        r.d.a.o.b showTagsLoadingCommand = new ShowTagsLoadingCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showTagsLoadingCommand).a(beforeCommands.a_5, showTagsLoadingCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showTagsLoading();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showTagsLoadingCommand).b(afterCommands.a_5, showTagsLoadingCommand);
        }
    }

    public class HideTagsLoadingCommand extends r.d.a.o.b {
        public HideTagsLoadingCommand() {
            super("hideTagsLoading", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).hideTagsLoading();
        }
    }

    /**
     * Passed on even without an earlier showTagsLoading; the order in which views see show and
     * hide follows only the order of calls into this class.
     */
    @Override
    public void hideTagsLoading() {
        r.d.a.o.b hideTagsLoadingCommand = new HideTagsLoadingCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(hideTagsLoadingCommand).a(beforeCommands.a_5, hideTagsLoadingCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.hideTagsLoading();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(hideTagsLoadingCommand).b(afterCommands.a_5, hideTagsLoadingCommand);
        }
    }

    /**
     * No arguments; registered with r.d.a.o.d.a like the other error commands.
     */
    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showNotFoundError();
        }
    }

    @Override
    public void showNotFoundError() {
        r.d.a.o.b showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showNotFoundErrorCommand).a(beforeCommands.a_5, showNotFoundErrorCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showNotFoundError();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showNotFoundErrorCommand).b(afterCommands.a_5, showNotFoundErrorCommand);
        }
    }

    /**
     * No arguments; registered with r.d.a.o.d.c, the same class as NavigateUpCommand.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).navigateToLogin();
        }
    }

    @Override
    public void navigateToLogin() {
        r.d.a.o.b navigateToLoginCommand = new NavigateToLoginCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(navigateToLoginCommand).a(beforeCommands.a_5, navigateToLoginCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.navigateToLogin();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(navigateToLoginCommand).b(afterCommands.a_5, navigateToLoginCommand);
        }
    }

    /**
     * Same class r.d.a.o.d.c as HideSaveDialogCommand; the two differ only in name string and in
     * the view method a(view) runs.
     */
    public class ShowSaveDialogCommand extends r.d.a.o.b {
        public ShowSaveDialogCommand() {
            super("showSaveDialog", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showSaveDialog();
        }
    }

    @Override
    public void showSaveDialog() {
        r.d.a.o.b showSaveDialogCommand = new ShowSaveDialogCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showSaveDialogCommand).a(beforeCommands.a_5, showSaveDialogCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showSaveDialog();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showSaveDialogCommand).b(afterCommands.a_5, showSaveDialogCommand);
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((TagsView) view).showNetworkError();
        }
    }

    /**
     * Returns nothing and reports nothing about whether any view in h was called, as with every
     * method here.
     */
    @Override
    public void showNetworkError() {
        r.d.a.o.b showNetworkErrorCommand = new ShowNetworkErrorCommand();
        r.d.a.o.c<TagsView> beforeCommands = this.g;
        beforeCommands.a(showNetworkErrorCommand).a(beforeCommands.a_5, showNetworkErrorCommand);
        if (!x()) {
            for (TagsView view : this.h) {
                view.showNetworkError();
            }
            r.d.a.o.c<TagsView> afterCommands = this.g;
            afterCommands.a(showNetworkErrorCommand).b(afterCommands.a_5, showNetworkErrorCommand);
        }
    }
}

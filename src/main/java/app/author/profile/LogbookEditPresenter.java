/*
 * Turns each LogbookEditView call into a command object that records the view method's name, a
 * class from r.d.a.o.d and the call's arguments, then relays the call to every view in h. Every
 * method follows the same order: build the command, run g.a(command).a(g.a_5, command), return at
 * once if x() is true, otherwise call the same method on each view, and finish with
 * g.a(command).b(g.a_5, command). Each command's a(view) repeats its stored call on the single
 * view it is given, so one command can drive a view without going through the presenter's loop.
 */
package app.author.profile;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.domain.model.users.Country;
import com.valravel.motority.model.logbook.VehicleDetailsModel;

// Each command is handed to its strategy before and after it is forwarded to the views.
public class LogbookEditPresenter extends r.d.a.o.a<LogbookEditView> implements LogbookEditView {

    /**
     * An inner, non-static class, so each command also holds a reference to the presenter that
     * built it; it keeps the vehicle type so a(view) repeats the call with the very same argument.
     */
    public class ShowSelectMakeDialog extends r.d.a.o.b {

        public final VehicleType vehicleType;

        public ShowSelectMakeDialog(VehicleType vehicleType) {
            // The first argument is the view method's name. The second is either r.d.a.o.d.c or
            // r.d.a.o.d.a across this presenter: c for the selection dialogs, the navigations and
            // onLogbookUpdated, and a for the loading, field, menu and error commands.
            super("showSelectMakeDialog", r.d.a.o.d.c.class);
            this.vehicleType = vehicleType;
        }

        /**
         * Casts the given view to LogbookEditView, so a view that does not implement it makes this
         * throw ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showSelectMakeDialog(vehicleType);
        }
    }

    @Override
    public void showSelectMakeDialog(VehicleType vehicleType) {
        // A new command is built on every call, even when x() then ends the method early.
        ShowSelectMakeDialog command = new ShowSelectMakeDialog(vehicleType);
        // This g step runs before any view is called; g.a(command) is called again for the closing
        // step instead of being kept in a local.
        g.a(command).a(g.a_5, command);

        // When x() is true, no view is called and the closing b step never runs, so the command
        // has passed only through the opening a step.
        if (x()) {
            return;
        }

        // Calls each view in h with the original argument, in iteration order; if one throws,
        // later views are skipped and the closing step does not run.
        for (LogbookEditView view : h) {
            view.showSelectMakeDialog(vehicleType);
        }

        // Runs only after every view has returned normally.
        g.a(command).b(g.a_5, command);
    }

    /**
     * Keeps the logbook id as given; nothing here checks it, so a null or empty id reaches a(view)
     * and every view unchanged.
     */
    public class OnLogbookUpdated extends r.d.a.o.b {

        public final String logbookId;

        public OnLogbookUpdated(String logbookId) {
            super("onLogbookUpdated", r.d.a.o.d.c.class);
            this.logbookId = logbookId;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).onLogbookUpdated(logbookId);
        }
    }

    /**
     * Same sequence as showSelectMakeDialog: opening g step, x() check, every view, then the
     * closing g step.
     */
    @Override
    public void onLogbookUpdated(String logbookId) {
        OnLogbookUpdated command = new OnLogbookUpdated(logbookId);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.onLogbookUpdated(logbookId);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Has no fields to store, so a(view) only repeats showLoading on the one view passed in.
     */
    public class ShowLoading extends r.d.a.o.b {

        public ShowLoading() {
            // Uses r.d.a.o.d.a, like the other loading and error commands here.
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoading command = new ShowLoading();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Stores the reference to the caller's VehicleDetailsModel, not a copy, so a(view) hands over
     * the same object, including any changes made to it after the command was built.
     */
    public class UpdateFields extends r.d.a.o.b {

        public final VehicleDetailsModel details;

        public UpdateFields(VehicleDetailsModel details) {
            super("updateFields", r.d.a.o.d.a.class);
            this.details = details;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).updateFields(details);
        }
    }

    @Override
    public void updateFields(VehicleDetailsModel details) {
        // The same details object goes into the command and, further down, to each view in h.
        UpdateFields command = new UpdateFields(details);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.updateFields(details);
        }

        g.a(command).b(g.a_5, command);
    }

    public class HideLoading extends r.d.a.o.b {

        public HideLoading() {
            super("hideLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).hideLoading();
        }
    }

    /**
     * Paired with showLoading by name only; nothing here checks that a hide follows a show, or
     * counts repeated calls.
     */
    @Override
    public void hideLoading() {
        HideLoading command = new HideLoading();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.hideLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * The navigation commands in this presenter pass r.d.a.o.d.c, unlike the error commands.
     */
    public class NavigateUp extends r.d.a.o.b {

        public NavigateUp() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).navigateUp();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUp command = new NavigateUp();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownError extends r.d.a.o.b {

        public ShowUnknownError() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownError command = new ShowUnknownError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Though it is a dialog, it uses r.d.a.o.d.a like showLoading, while the selection dialogs use
     * r.d.a.o.d.c.
     */
    public class ShowLoadingDialog extends r.d.a.o.b {

        public ShowLoadingDialog() {
            super("showLoadingDialog", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showLoadingDialog();
        }

    }

    @Override
    public void showLoadingDialog() {
        ShowLoadingDialog command = new ShowLoadingDialog();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showLoadingDialog();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * The message is passed through as given; an empty or null string is neither filtered nor
     * replaced here.
     */
    public class ShowError extends r.d.a.o.b {

        public final String message;

        public ShowError(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showError(message);
        }

    }

    @Override
    public void showError(String message) {
        ShowError command = new ShowError(message);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showError(message);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Keeps the Country so a(view) passes that same Country to showSelectCityDialog.
     */
    public class ShowSelectCityDialog extends r.d.a.o.b {

        public final Country country;

        public ShowSelectCityDialog(Country country) {
            super("showSelectCityDialog", r.d.a.o.d.c.class);
            this.country = country;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showSelectCityDialog(country);
        }
    }

    @Override
    public void showSelectCityDialog(Country country) {
        ShowSelectCityDialog command = new ShowSelectCityDialog(country);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showSelectCityDialog(country);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundError extends r.d.a.o.b {

        public ShowNotFoundError() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showNotFoundError();
        }
    }

    /**
     * One of four error methods here; all but showError carry no arguments.
     */
    @Override
    public void showNotFoundError() {
        ShowNotFoundError command = new ShowNotFoundError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class InvalidateOptionMenu extends r.d.a.o.b {

        public InvalidateOptionMenu() {
            super("invalidateOptionMenu", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).invalidateOptionMenu();
        }
    }

    /**
     * Follows the same opening step, x() check, view loop and closing step.
     */
    @Override
    public void invalidateOptionMenu() {
        InvalidateOptionMenu command = new InvalidateOptionMenu();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.invalidateOptionMenu();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLogin extends r.d.a.o.b {

        public NavigateToLogin() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).navigateToLogin();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLogin command = new NavigateToLogin();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Matches ShowLoadingDialog in using r.d.a.o.d.a and storing no arguments.
     */
    public class HideLoadingDialog extends r.d.a.o.b {

        public HideLoadingDialog() {
            super("hideLoadingDialog", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).hideLoadingDialog();
        }

    }

    @Override
    public void hideLoadingDialog() {
        HideLoadingDialog command = new HideLoadingDialog();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.hideLoadingDialog();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Carries a VehicleDetailsModel like UpdateFields, but passes r.d.a.o.d.c instead of
     * r.d.a.o.d.a.
     */
    public class NavigateToEditLogbook extends r.d.a.o.b {

        public final VehicleDetailsModel details;

        public NavigateToEditLogbook(VehicleDetailsModel details) {
            super("navigateToEditLogbook", r.d.a.o.d.c.class);
            this.details = details;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).navigateToEditLogbook(details);
        }
    }

    @Override
    public void navigateToEditLogbook(VehicleDetailsModel details) {
        NavigateToEditLogbook command = new NavigateToEditLogbook(details);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.navigateToEditLogbook(details);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * The only command here with two fields; a(view) passes make before vehicleType, the same
     * order in which the constructor and showSelectModelDialog take them.
     */
    public class ShowSelectModelDialog extends r.d.a.o.b {

        public final HandbookMake make;
        public final VehicleType vehicleType;

        public ShowSelectModelDialog(HandbookMake make, VehicleType vehicleType) {
            super("showSelectModelDialog", r.d.a.o.d.c.class);
            this.make = make;
            this.vehicleType = vehicleType;
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showSelectModelDialog(make, vehicleType);
        }

    }

    @Override
    public void showSelectModelDialog(HandbookMake make, VehicleType vehicleType) {
        ShowSelectModelDialog command = new ShowSelectModelDialog(make, vehicleType);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showSelectModelDialog(make, vehicleType);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkError extends r.d.a.o.b {

        public ShowNetworkError() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((LogbookEditView) view).showNetworkError();
        }
    }

    /**
     * Last of the error methods; it uses the same opening step, x() check, views and closing step.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkError command = new ShowNetworkError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (LogbookEditView view : h) {
            view.showNetworkError();
        }

        // Reached only when x() was false and no view threw.
        g.a(command).b(g.a_5, command);
    }
}

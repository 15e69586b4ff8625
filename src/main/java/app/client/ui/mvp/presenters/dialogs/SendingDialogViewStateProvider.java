/*
 * Each call to a() constructs a new SendingDialogViewState, and no instance is kept.
 */
package app.client.ui.mvp.presenters.dialogs;

import app.screen.error.SendingDialogViewState;
import r.d.a.i;
import app.injection.m;

public class SendingDialogViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new SendingDialogViewState();
    }
}

/*
 * Supplies a fresh ErrorViewState from each call to a().
 */
package app.client.ui.mvp.presenters.dialogs;

import app.screen.error.ErrorViewState;
import r.d.a.i;
import app.injection.m;

public class ErrorViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ErrorViewState();
    }
}

/*
 * Supplies a new HandbookViewState instance whenever a() is called.
 */
package app.client.ui.mvp.presenters.catalog;

import app.handbook.view.HandbookViewState;
import r.d.a.i;
import app.injection.m;

public class HandbookViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new HandbookViewState();
    }
}

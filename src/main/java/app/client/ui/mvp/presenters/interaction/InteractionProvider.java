/*
 * Returns a new InteractionViewProxy from each call to the overridden a().
 */
package app.client.ui.mvp.presenters.interaction;

import app.interaction.view.InteractionViewProxy;
import r.d.a.i;
import app.injection.m;

public class InteractionProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new InteractionViewProxy();
    }
}

/*
 * Returns a newly constructed PasswordRecoveryRouter from a() each time it is called.
 */
package app.client.ui.mvp.presenters.auth;

import app.auth.registration.PasswordRecoveryRouter;
import r.d.a.i;
import app.injection.m;

public class PasswordRecoveryProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PasswordRecoveryRouter();
    }
}

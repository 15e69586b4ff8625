/*
 * Each call to a() constructs and returns a new RegistrationRouter instance.
 */
package app.client.ui.mvp.presenters.auth;

import app.auth.registration.RegistrationRouter;
import r.d.a.i;
import app.injection.m;

public class RegistrationProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new RegistrationRouter();
    }
}

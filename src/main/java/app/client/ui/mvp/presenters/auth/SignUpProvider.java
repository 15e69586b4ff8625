/*
 * Builds a new SignUpRouter on every call to the overridden a().
 */
package app.client.ui.mvp.presenters.auth;

import app.auth.registration.SignUpRouter;
import r.d.a.i;
import app.injection.m;

public class SignUpProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new SignUpRouter();
    }
}

/*
 * Returns a new ProfileEditPresenter on every call, so no instance is shared between calls.
 */
package app.authors.providers;

import app.author.list.view.ProfileEditPresenter;
import r.d.a.i;
import app.injection.m;

public class AuthorsProviderA extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ProfileEditPresenter();
    }
}

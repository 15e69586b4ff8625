/*
 * Supplies a fresh AuthorNavigationDispatcher on each call to the overridden factory method a().
 */
package app.client.ui.mvp;

import navigation.AuthorNavigationDispatcher;
import r.d.a.i;
import app.injection.m;

public class AuthorNavigationProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new AuthorNavigationDispatcher();
    }
}

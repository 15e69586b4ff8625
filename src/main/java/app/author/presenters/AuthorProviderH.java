/*
 * Returns a new ThemeViewState on every call, so no instance is shared between calls.
 */
package app.author.presenters;

import app.ui.mvp.views.ThemeViewState;
import r.d.a.i;
import app.injection.m;

public class AuthorProviderH extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ThemeViewState();
    }
}

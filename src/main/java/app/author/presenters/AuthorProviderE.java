/*
 * Returns a new HandbookPresenter on every call, so no instance is shared between calls.
 */
package app.author.presenters;

import app.ui.mvp.views.HandbookPresenter;
import r.d.a.i;
import app.injection.m;

public class AuthorProviderE extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new HandbookPresenter();
    }
}

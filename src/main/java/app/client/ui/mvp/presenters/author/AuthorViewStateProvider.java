/*
 * Returns a new AuthorViewState from a() on each call, so no instance is reused.
 */
package app.client.ui.mvp.presenters.author;

import app.authors.view.AuthorViewState;
import r.d.a.i;
import app.injection.m;

public class AuthorViewStateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new AuthorViewState();
    }
}

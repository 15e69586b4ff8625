/*
 * Returns a new HandbookSelectionPresenter on every call, so no instance is shared between calls.
 */
package app.authors.providers;

import app.author.list.view.HandbookSelectionPresenter;
import r.d.a.i;
import app.injection.m;

public class AuthorsProviderC extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new HandbookSelectionPresenter();
    }
}

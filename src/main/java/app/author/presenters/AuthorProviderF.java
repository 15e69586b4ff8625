/*
 * Returns a new TagsViewState on every call, so no instance is shared between calls.
 */
package app.author.presenters;

import app.ui.mvp.views.TagsViewState;
import r.d.a.i;
import app.injection.m;

public class AuthorProviderF extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new TagsViewState();
    }
}

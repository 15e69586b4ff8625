/*
 * Returns a new PostersPresenter on every call, so no instance is shared between calls.
 */
package app.news.providers;

import app.channels.view.PostersPresenter;
import r.d.a.i;
import app.injection.m;

public class NewsProviderB extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostersPresenter();
    }
}

/*
 * Each call to a() yields a fresh LoadingPresenter.
 */
package r.a.a.e.b.handbook;

import app.author.profile.LoadingPresenter;
import r.d.a.i;
import app.injection.m;

public class LoadingProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new LoadingPresenter();
    }
}

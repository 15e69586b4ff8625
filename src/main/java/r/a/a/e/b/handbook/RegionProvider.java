/*
 * Returns a new RegionPresenter from each call to a().
 */
package r.a.a.e.b.handbook;

import app.author.profile.RegionPresenter;
import r.d.a.i;
import app.injection.m;

public class RegionProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new RegionPresenter();
    }
}

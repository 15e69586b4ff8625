/*
 * Builds a fresh CountryPresenter on every call to a().
 */
package r.a.a.e.b.handbook;

import app.author.profile.CountryPresenter;
import r.d.a.i;
import app.injection.m;

public class CountryProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new CountryPresenter();
    }
}

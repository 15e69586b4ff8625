/*
 * Returns a new CityPresenter from each call to a().
 */
package r.a.a.e.b.handbook;

import app.author.profile.CityPresenter;
import r.d.a.i;
import app.injection.m;

public class CityProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new CityPresenter();
    }
}

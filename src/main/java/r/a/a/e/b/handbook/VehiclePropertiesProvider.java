/*
 * Each call to a() builds and returns a new VehiclePropertiesViewImpl.
 */
package r.a.a.e.b.handbook;

import app.author.profile.VehiclePropertiesViewImpl;
import r.d.a.i;
import app.injection.m;

public class VehiclePropertiesProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new VehiclePropertiesViewImpl();
    }
}

/*
 * Returns a new RideViewState on every call, so no instance is shared between calls.
 */
package app.search.providers;

import app.rides.current.RideViewState;
import r.d.a.i;
import app.injection.m;

public class SearchProvider extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new RideViewState();
    }
}

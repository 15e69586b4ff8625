/*
 * Returns a newly built HandbookModelsViewImpl from each a() call.
 */
package r.a.a.e.b.handbook;

import app.author.profile.HandbookModelsViewImpl;
import r.d.a.i;
import app.injection.m;

public class HandbookModelsProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new HandbookModelsViewImpl();
    }
}

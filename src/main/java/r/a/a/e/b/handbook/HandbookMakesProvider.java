/*
 * Supplies a new HandbookMakesViewImpl whenever a() is called.
 */
package r.a.a.e.b.handbook;

import app.author.profile.HandbookMakesViewImpl;
import r.d.a.i;
import app.injection.m;

public class HandbookMakesProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new HandbookMakesViewImpl();
    }
}

/*
 * Each call to a() constructs and returns a new EditInfoViewGroup.
 */
package r.a.a.e.b.handbook;

import app.author.profile.EditInfoViewGroup;
import r.d.a.i;
import app.injection.m;

public class EditInfoProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new EditInfoViewGroup();
    }
}

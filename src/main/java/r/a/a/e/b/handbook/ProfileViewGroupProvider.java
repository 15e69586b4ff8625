/*
 * Constructs a fresh ProfileViewGroup whenever a() is invoked.
 */
package r.a.a.e.b.handbook;

import app.author.profile.ProfileViewGroup;
import r.d.a.i;
import app.injection.m;

public class ProfileViewGroupProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ProfileViewGroup();
    }
}

/*
 * Supplies a new MediaViewProxy on each call to a().
 */
package r.a.a.e.b.media;

import app.media.view.MediaViewProxy;
import r.d.a.i;
import app.injection.m;

public class MediaViewProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new MediaViewProxy();
    }
}

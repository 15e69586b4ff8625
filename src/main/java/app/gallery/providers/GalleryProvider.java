/*
 * Returns a new PostDetailViewDispatcher on every call, so no instance is shared between calls.
 */
package app.gallery.providers;

import app.post.detail.view.PostDetailViewDispatcher;
import r.d.a.i;
import app.injection.m;

public class GalleryProvider extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostDetailViewDispatcher();
    }
}

/*
 * Returns a newly created MediaGalleryViewProxy from every call to a().
 */
package app.client.ui.mvp.presenters.feed;

import app.mediagallery.view.MediaGalleryViewProxy;
import r.d.a.i;
import app.injection.m;

public class MediaGalleryViewProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new MediaGalleryViewProxy();
    }
}

/*
 * Returns a new PostDetailViewImpl on every call, so no instance is shared between calls.
 */
package app.poster.providers;

import app.post.detail.PostDetailViewImpl;
import r.d.a.i;
import app.injection.m;

public class PosterProviderC extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostDetailViewImpl();
    }
}

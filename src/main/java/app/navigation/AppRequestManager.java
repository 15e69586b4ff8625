package app.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import r.g.a.n.m;

/**
 * Request manager whose overrides hand out AppRequestBuilder instances.
 */
public class AppRequestManager extends r.g.a.i {

    public AppRequestManager(r.g.a.e glide, r.g.a.n.h lifecycle,
                         m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);

    }

    @Override
    public void t(r.g.a.q.f requestOptions) {
        // Options that are not already AppRequestOptions are merged into a new AppRequestOptions,
        // so the parent only ever receives that type.
        if (requestOptions instanceof AppRequestOptions) {
            super.t(requestOptions);
        } else
            super.t(new AppRequestOptions().b(requestOptions));
    }

    /**
     * m, n and o cast to AppRequestBuilder, which throws unless the parent's builder came from e
     * below.
     */
    @Override
    public AppRequestBuilder<Bitmap> m() {
        return (AppRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public r.g.a.h n() {
        return (AppRequestBuilder) super.n();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.n();
    }

    @Override
    public r.g.a.h o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public r.g.a.h e(Class resourceClass) {
        return new AppRequestBuilder<>(g, this, resourceClass, h);
    }

    @Override
    public r.g.a.h q(Uri uri) {
        return (AppRequestBuilder<Drawable>) n().N(uri);
    }

    /**
     * Loads a string model as a drawable, like q does for a uri.
     */
    public AppRequestBuilder<Drawable> loadString(String id) {
        return (AppRequestBuilder<Drawable>) n().R(id);
    }
    
}

/*
 * Subclasses the library's request manager so that every builder it creates is an
 * AppRequestBuilder and its stored default options are an AppRequestOptions. as is the one place
 * builders are made, and the typed as methods and both load shortcuts reach it.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);

    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of another class are copied onto a fresh AppRequestOptions through apply, so the
        // stored defaults keep this subtype; options already of that type are stored as given.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
    }

    /**
     * asBitmap, asDrawable and asGif cast to AppRequestBuilder, which throws unless the parent's
     * builder came from as below.
     */
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds the subclass directly instead of calling the parent, passing this manager so the
        // request is bound to its lifecycle.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Uri uri) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(uri);
    }

    /**
     * Loads a string model as a drawable, like load does for a uri.
     */
    public AppRequestBuilder<Drawable> loadString(String id) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(id);
    }
    
}

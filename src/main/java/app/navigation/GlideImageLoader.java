package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands image loads to the image library. Every method rejects a null context, image view or uri
 * before any request is built, and c and d also reject a null placeholder.
 */
public final class GlideImageLoader implements r.p.a.j.a {

    @Override
    public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // Options are built fresh on each call from the given width and height at high priority,
        // so no options are shared between loads.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .centerCrop();

        com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same options as a, but the uri goes through the manager's load instead of asGif followed by load.
     */
    @Override
    public void b(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .centerCrop();

        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * c and d are identical: a square size, a placeholder drawable and the default priority.
     */
    @Override
    public void c(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .override(size, size)
                .centerCrop()
                .placeholder(placeholder);

        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void d(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .override(size, size)
                .centerCrop()
                .placeholder(placeholder);

        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
}

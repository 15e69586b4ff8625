/*
 * Implements a media picker's image engine by turning each of its four load calls into one
 * request: check the arguments, build a RequestOptions value, then start a load bound to the
 * context and delivered into the view. Full images and GIFs are decoded at the caller's width and
 * height with high priority. Thumbnails use a square size and a placeholder and are decoded as
 * bitmaps.
 */
package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands image loads to the image library. Every method rejects a null context, image view or uri
 * before any request is built, and the thumbnail loads also reject a null placeholder.
 */
public final class GlideImageLoader implements ImageEngine {

    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // centerCrop scales the image to cover the override box and trims the overflow: for a 300
        // by 200 box, a 600 by 600 image is scaled to 300 by 300, then cropped to 300 by 200.
        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .centerCrop();

        // The options are applied after the model is set. Glide.with binds the request to the
        // context's lifecycle, and into cancels any earlier request on the same view.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same options as loadGifImage, but the uri is loaded as it is rather than as a GIF.
     */
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        RequestOptions requestOptions = new RequestOptions()
                .override(width, height)
                .priority(Priority.HIGH)
                .centerCrop();

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * loadThumbnail and loadGifThumbnail are identical: a square size, a placeholder drawable and the default priority.
     */
    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        RequestOptions requestOptions = new RequestOptions()
                .override(size, size)
                .centerCrop()
                .placeholder(placeholder);

        // asBitmap decodes a still image, so an animated file appears as one frame in the
        // thumbnail.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");

        RequestOptions requestOptions = new RequestOptions()
                .override(size, size)
                .centerCrop()
                .placeholder(placeholder);

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
}

/*
 * Subclasses the image library's request builder so that each chained setter returns this subtype,
 * not the base builder type, and a caller keeps one typed chain from model through options to
 * target. Every override forwards to the parent method and casts the result. The cast relies on
 * the parent returning this builder or a copy of it, which keeps the runtime class. Instances come
 * from AppRequestManager.as, which the manager's asBitmap, asDrawable and asGif also reach. No
 * state is added here; all request state lives in the parent.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;


public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The manager's as method is the caller, and it passes itself as requestManager so the request
     * follows that manager's lifecycle.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the cast to this subclass holds and the copy
        // can be changed without touching this builder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    public AppRequestBuilder<TranscodeType> cloneAuto() {
        // autoClone marks the builder so that later option changes act on a copy instead of this
        // instance, which lets one base builder be shared without callers altering each other's
        // requests.
        return (AppRequestBuilder<TranscodeType>) super.autoClone();
    }

    /**
     * Same call as apply under another name: options set in the argument overwrite the same
     * options here, and options it leaves unset are kept.
     */
    public AppRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Sets the bitmap transformation; the array overload below does the same with several,
        // applied in array order.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap>[] transformations) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // Each model setter stores the model; a later call replaces any earlier model.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> setModel(String model) {
        // Stores a String model exactly as load(String) does.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Fixes the decode size in pixels instead of following the target view's measured size;
        // override(200, 200) decodes against a 200 by 200 box.
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        // The optional variants leave resource types they cannot transform unchanged, while
        // centerCrop, circleCrop and fitCenter make the transformation required.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        // The signature is part of the cache key, so a new signature makes the load skip results
        // cached under the old one.
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        // The argument is a raw Class, so nothing checks that it fits TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }
}

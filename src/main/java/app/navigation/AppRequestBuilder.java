package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

/**
 * Request builder generic over the loaded resource type. It uses the same
 * call-the-parent-and-cast-back pattern, so chained calls keep this type.
 */
public class AppRequestBuilder<TranscodeType> extends r.g.a.h<TranscodeType> implements Cloneable {

    public AppRequestBuilder(r.g.a.e glide, r.g.a.i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public r.g.a.q.a b(r.g.a.q.a other) {
        // b routes to I_2 rather than super.b, so combining options here behaves exactly like
        // applyOptions.
        return (AppRequestBuilder) super.I_2(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public r.g.a.q.a g_4() {
        // g_4 and clone give the same copy.
        return clone();
    }

    public AppRequestBuilder<TranscodeType> cloneAuto() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    public AppRequestBuilder<TranscodeType> applyOptions(r.g.a.q.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public r.g.a.h I_2(r.g.a.q.a requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public r.g.a.q.a A(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.A(onlyRetrieveFromCache);
    }

    @Override
    public r.g.a.q.a B(r.g.a.m.h transformation) {
        return (AppRequestBuilder<TranscodeType>) C(transformation, true);
    }

    @Override
    public r.g.a.q.a F(r.g.a.m.h[] transformations) {
        return (AppRequestBuilder<TranscodeType>) super.F(transformations);
    }

    @Override
    public r.g.a.q.a G(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.G(isTransformationRequired);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k(int value) {
        return (AppRequestBuilder<TranscodeType>) super.k(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> t(int theme) {
        return (AppRequestBuilder<TranscodeType>) super.t(theme);
    }

    /**
     * Listeners accumulate and are never replaced. The list is created on the first non-null
     * listener, null is ignored, and duplicates are kept.
     */
    @Override
    public r.g.a.h H(r.g.a.q.e requestListener) {
        if (requestListener != null) {
            if (M == null) {
                M = new ArrayList<>();
            }
            M.add(requestListener);
        }
        return this;
    }

    @Override
    public r.g.a.h P(Integer resourceId) {
        // P is the only model setter here that delegates to the parent.
        return (AppRequestBuilder<TranscodeType>) super.P(resourceId);
    }

    @Override
    public r.g.a.h Q(Object model) {
        // Q, R, setModel and N all store the model in L and set O without calling the parent. A
        // later call replaces any earlier model.
        L = model;
        O = true;
        return this;
    }

    @Override
    public r.g.a.h R(String model) {
        L = model;
        O = true;
        return this;
    }

    public AppRequestBuilder<TranscodeType> setModel(String model) {
        L = model;
        O = true;
        return this;
    }

    @Override
    public r.g.a.h N(Uri uri) {
        L = uri;
        O = true;
        return this;
    }

    @Override
    public r.g.a.q.a j(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public r.g.a.q.a v(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.v(priority);
    }

    @Override
    public r.g.a.q.a u(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.u(drawable);
    }

    @Override
    public r.g.a.q.a s(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.s(overrideWidth, overrideHeight);
    }

    @Override
    public r.g.a.q.a p() {
        return (AppRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    public r.g.a.q.a d() {
        return (AppRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public r.g.a.q.a e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public r.g.a.q.a l() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public r.g.a.q.a x(r.g.a.m.d option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.x(option, value);
    }

    @Override
    public r.g.a.q.a y(r.g.a.m.b decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.y(decodeFormat);
    }

    @Override
    public r.g.a.q.a i(r.g.a.m.j.i diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    @Override
    public r.g.a.q.a o() {
        return (AppRequestBuilder<TranscodeType>) super.o();
    }

    @Override
    public r.g.a.q.a q() {
        return (AppRequestBuilder<TranscodeType>) super.q();
    }

    @Override
    public r.g.a.q.a h(Class resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceClass);
    }
}

package app.navigation;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override calls the parent and casts the result back to this class, so chained calls keep
 * this type. A cast throws ClassCastException if the parent returns an object of another class.
 */
public final class AppRequestOptions extends r.g.a.q.f implements Cloneable {

    @Override
    public r.g.a.q.a A(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.A(onlyRetrieveFromCache);
    }

    @Override
    public r.g.a.q.a B(r.g.a.m.h transformation) {
        // B goes straight to C with true rather than through super.B.
        return (AppRequestOptions) C(transformation, true);
    }

    @SafeVarargs
    @Override
    public final r.g.a.q.a F(r.g.a.m.h... transformations) {
        return (AppRequestOptions) super.F(transformations);
    }

    @Override
    public r.g.a.q.a G(boolean isTransformationRequired) {
        return (AppRequestOptions) super.G(isTransformationRequired);
    }

    @Override
    public AppRequestOptions b(r.g.a.q.a<?> other) {
        return (AppRequestOptions) super.b(other);
    }

    @Override
    public r.g.a.q.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone copies through g_4, not Object.clone.
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public r.g.a.q.a d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public r.g.a.q.a e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public r.g.a.q.a g_4() {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public r.g.a.q.a h(Class resourceClass) {
        return (AppRequestOptions) super.h(resourceClass);
    }

    @Override
    public r.g.a.q.a i(r.g.a.m.j.i diskCacheStrategy) {
        return (AppRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public r.g.a.q.a j(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public r.g.a.q.a k(int value) {
        return (AppRequestOptions) super.k(value);
    }

    @Override
    public r.g.a.q.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public r.g.a.q.a n() {
        // n sets z and returns this without calling the parent.
        z = true;
        return this;
    }

    @Override
    public r.g.a.q.a o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public r.g.a.q.a p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public r.g.a.q.a q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public r.g.a.q.a s(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.s(overrideWidth, overrideHeight);
    }

    @Override
    public r.g.a.q.a t(int theme) {
        return (AppRequestOptions) super.t(theme);
    }

    @Override
    public r.g.a.q.a u(Drawable drawable) {
        return (AppRequestOptions) super.u(drawable);
    }

    @Override
    public r.g.a.q.a v(Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @Override
    public r.g.a.q.a x(r.g.a.m.d option, Object value) {
        return (AppRequestOptions) super.x(option, value);
    }

    @Override
    public r.g.a.q.a y(r.g.a.m.b decodeFormat) {
        return (AppRequestOptions) super.y(decodeFormat);
    }
}

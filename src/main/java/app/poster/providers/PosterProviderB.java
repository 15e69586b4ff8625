/*
 * Returns a new RewardsPresenter on every call, so no instance is shared between calls.
 */
package app.poster.providers;

import app.post.detail.RewardsPresenter;
import r.d.a.i;
import app.injection.m;

public class PosterProviderB extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new RewardsPresenter();
    }
}

/*
 * Returns a new PostEditPresenter on every call, so no instance is shared between calls.
 */
package app.feed.providers;

import app.drafts.presentation.PostEditPresenter;
import r.d.a.i;
import app.injection.m;

public class FeedProviderE extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostEditPresenter();
    }
}

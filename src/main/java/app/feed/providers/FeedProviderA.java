package app.feed.providers;

import app.drafts.presentation.DraftsPresenter;
import r.d.a.i;
import app.injection.m;

public class FeedProviderA extends m {

    /**
     * Each call returns a new DraftsPresenter, so no instance is shared between calls.
     */
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new DraftsPresenter();
    }
}

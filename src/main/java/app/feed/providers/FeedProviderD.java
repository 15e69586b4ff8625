/*
 * Returns a new DraftViewImpl on every call, so no instance is shared between calls.
 */
package app.feed.providers;

import app.drafts.presentation.DraftViewImpl;
import r.d.a.i;
import app.injection.m;

public class FeedProviderD extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new DraftViewImpl();
    }
}

/*
 * Returns a new PostCreationViewState on every call, so no instance is shared between calls.
 */
package app.feed.providers;

import app.drafts.presentation.PostCreationViewState;
import r.d.a.i;
import app.injection.m;

public class FeedProviderG extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new PostCreationViewState();
    }
}

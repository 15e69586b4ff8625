/*
 * Returns a new TagsPresenter on every call, so no instance is shared between calls.
 */
package app.feed.providers;

import app.drafts.presentation.TagsPresenter;
import r.d.a.i;
import app.injection.m;

public class FeedProviderC extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new TagsPresenter();
    }
}

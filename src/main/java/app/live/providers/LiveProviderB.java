/*
 * Returns a new SuggestionsViewImpl on every call, so no instance is shared between calls.
 */
package app.live.providers;

import app.posts.contract.SuggestionsViewImpl;
import r.d.a.i;
import app.injection.m;

public class LiveProviderB extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new SuggestionsViewImpl();
    }
}

/*
 * Builds a new LogbookCreatePresenter on every a() call.
 */
package r.a.a.e.b.handbook;

import app.author.profile.LogbookCreatePresenter;
import r.d.a.i;
import app.injection.m;

public class LogbookCreateProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new LogbookCreatePresenter();
    }
}

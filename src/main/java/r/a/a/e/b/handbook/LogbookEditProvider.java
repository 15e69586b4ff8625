/*
 * Returns a new LogbookEditPresenter from each call to a().
 */
package r.a.a.e.b.handbook;

import app.author.profile.LogbookEditPresenter;
import r.d.a.i;
import app.injection.m;

public class LogbookEditProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new LogbookEditPresenter();
    }
}

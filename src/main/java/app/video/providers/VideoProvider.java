/*
 * Returns a new UserEditPresenter on every call, so no instance is shared between calls.
 */
package app.video.providers;

import app.user.edit.UserEditPresenter;
import r.d.a.i;
import app.injection.m;

public class VideoProvider extends m {

    @Override
    public r.d.a.o.a<? extends i> a() {
        return new UserEditPresenter();
    }
}

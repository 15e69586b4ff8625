package app.author.presenters;

import app.ui.mvp.views.NotificationsSettingsViewState;
import r.d.a.i;
import app.injection.m;

public class AuthorProviderD extends m {

    /**
     * Each call returns a new NotificationsSettingsViewState, so no instance is shared between
     * calls.
     */
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new NotificationsSettingsViewState();
    }
}

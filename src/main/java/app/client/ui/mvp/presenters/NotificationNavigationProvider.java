/*
 * Overrides a() so every call builds and returns a new NotificationNavigationDispatcher, with no
 * caching.
 */
package app.client.ui.mvp.presenters;

import navigation.NotificationNavigationDispatcher;
import r.d.a.i;
import app.injection.m;

public class NotificationNavigationProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new NotificationNavigationDispatcher();
    }
}

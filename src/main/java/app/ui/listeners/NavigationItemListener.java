package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valravel.motority.ui.activity.MainActivity;

import f0.a.b.a.a;

public final class NavigationItemListener implements BottomNavigationView.b {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        k0.k.b.g.e(menuItem, "item");
        // The boolean from a.g0, for this item and the activity's nav controller, is returned
        // unchanged.
        return a.g0(menuItem, MainActivity.getNavControllerFor(this.activity));
    }
}

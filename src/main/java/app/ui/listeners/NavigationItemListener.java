/*
 * Routes bottom navigation taps to the activity's NavController.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valravel.motority.ui.activity.MainActivity;

import androidx.navigation.ui.NavigationUI;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Navigates to the destination whose id matches the menu item's id. It returns false when
        // that fails, and then the bottom navigation does not show the item as selected.
        return NavigationUI.onNavDestinationSelected(menuItem, this.activity.getNavController());
    }
}

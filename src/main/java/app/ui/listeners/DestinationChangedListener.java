/*
 * Updates the main activity's chrome each time navigation reaches a new destination. It works by
 * checking the destination id against several id arrays and a fixed set of ids. It sets the status
 * bar style, then toolbar scrolling, then bottom navigation visibility, and last the toolbar and
 * its header. Each of these steps depends only on the destination id, so every change fully
 * restates the chrome.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.valravel.motority.R;
import com.valravel.motority.ui.activity.MainActivity;

import app.ui.ids.ViewIds;
import app.navigation.NavFragmentIds;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavDestination;

import app.util.ViewUtils;
import kotlin.collections.ArraysKt;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The toolbar is shown only for destinations that are not in mainFragmentIds. Bottom
        // navigation is shown only for destinations that are not in onboardingFragmentIds.
        boolean z = !ArraysKt.contains(NavFragmentIds.mainFragmentIds, destination.getId());
        boolean z2 = !ArraysKt.contains(NavFragmentIds.onboardingFragmentIds, destination.getId());
        switch (destination.getId()) {
            case R.id.authFragment:
            case R.id.galleryFragment:
            case R.id.recoveryPasswordFragment:
            case R.id.registrationFragment:
            case R.id.startFragment:
                // These five screens get a black status bar instead of the activity's usual style.
                Window window = this.activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "window");
                window.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.black));
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window2 = this.activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window2, "window");
                    View decorView = window2.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                    Window window3 = this.activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window3, "window");
                    View decorView2 = window3.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView2, "window.decorView");
                    // Masking with -8193 clears bit 0x2000, which is
                    // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so status bar icons are drawn light on
                    // the black bar. That flag exists from API 23 onward.
                    decorView.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
                    break;
                }
                break;
            default:
                this.activity.applyStatusBarStyle();
                break;
        }
        // Settings destinations keep the toolbar fixed. All other destinations let it scroll.
        if (ArraysKt.contains(NavFragmentIds.settingsFragmentIds, destination.getId())) {
            this.activity.disableToolbarScrolling();
        } else {
            this.activity.enableToolbarScrolling();
        }
        if (z2) {
            this.activity.showBottomNavigation();
        } else {
            this.activity.hideBottomNavigation();
        }
        if (z) {
            this.activity.showToolbarAndNotifications();
            MainActivity mainActivity = this.activity;
            boolean v = ArraysKt.contains(NavFragmentIds.bottomNavIds, destination.getId());
            MainActivity mainActivity2 = mainActivity;
            ConstraintLayout constraintLayout = (ConstraintLayout) mainActivity2.findViewById(ViewIds.toolbarHeader);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "toolbarHeader");
            // Header is shown only on bottom-navigation destinations
            ViewUtils.setVisible(constraintLayout, v, 0, 2);
            if (v) {
                // Bottom-navigation destinations show the header and clear the activity title.
                mainActivity2.setTitle("");
                return;
            }
            return;
        }
        // Destinations in mainFragmentIds hide the toolbar and notifications.
        this.activity.hideToolbarAndNotifications();
    }
}

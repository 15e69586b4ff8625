package app.ui.listeners;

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

import g0.i.f.a;
import g0.t.m;

public final class DestinationChangedListener implements NavController.b {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(NavController controller, m destination, Bundle bundle) {
        k0.k.b.g.e(controller, "<anonymous parameter 0>");
        k0.k.b.g.e(destination, "destination");
        // z is true for destinations outside the main set, and z2 for destinations outside the
        // onboarding set.
        boolean z = !r.j.a.e.d.q.e.v(NavFragmentIds.mainFragmentIds, destination.i_3);
        boolean z2 = !r.j.a.e.d.q.e.v(NavFragmentIds.onboardingFragmentIds, destination.i_3);
        switch (destination.i_3) {
            case R.id.authFragment:
            case R.id.galleryFragment:
            case R.id.recoveryPasswordFragment:
            case R.id.registrationFragment:
            case R.id.startFragment:
                // These five destinations get a black status bar. Every other destination gets the
                // activity's default style.
                Window window = this.activity.getWindow();
                k0.k.b.g.d(window, "window");
                window.setStatusBarColor(a.b(this.activity, (int) R.color.black));
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window2 = this.activity.getWindow();
                    k0.k.b.g.d(window2, "window");
                    View decorView = window2.getDecorView();
                    k0.k.b.g.d(decorView, "window.decorView");
                    Window window3 = this.activity.getWindow();
                    k0.k.b.g.d(window3, "window");
                    View decorView2 = window3.getDecorView();
                    k0.k.b.g.d(decorView2, "window.decorView");
                    // -8193 is ~0x2000, so only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is cleared and the
                    // status bar icons turn light on black. That flag exists from API 23.
                    decorView.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
                    break;
                }
                break;
            default:
                MainActivity.applyStatusBarStyleFor(this.activity);
                break;
        }
        // Settings destinations clear the toolbar scroll behavior and all others re-enable it, so
        // the state is reset on every change.
        if (r.j.a.e.d.q.e.v(NavFragmentIds.settingsFragmentIds, destination.i_3)) {
            MainActivity.clearToolbarScrollBehavior(this.activity);
        } else {
            MainActivity.enableToolbarScrollBehavior(this.activity);
        }
        // Bottom navigation is shown for any destination outside the onboarding set.
        if (z2) {
            MainActivity.showBottomNavigationFor(this.activity);
        } else {
            this.activity.hideBottomNavigation();
        }
        // The toolbar and notifications are shown only for destinations outside the main set. The
        // header and title handling below applies only in that case.
        if (z) {
            this.activity.showToolbarAndNotifications();
            MainActivity mainActivity = this.activity;
            boolean v = r.j.a.e.d.q.e.v(NavFragmentIds.bottomNavIds, destination.i_3);
            MainActivity mainActivity2 = mainActivity;
            ConstraintLayout constraintLayout = (ConstraintLayout) mainActivity2.findCachedView(ViewIds.toolbarHeader);
            k0.k.b.g.d(constraintLayout, "toolbarHeader");
            // Header is shown only on bottom-navigation destinations
            r.j.a.e.d.q.e.B1(constraintLayout, v, 0, 2);
            if (v) {
                // Bottom-navigation destinations get an empty title. Other destinations keep
                // whatever title is already set.
                mainActivity2.setTitle("");
                return;
            }
            return;
        }
        this.activity.hideToolbarAndNotifications();
    }
}

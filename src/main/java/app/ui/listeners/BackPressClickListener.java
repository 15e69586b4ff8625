/*
 * Sends a click to the activity's OnBackPressedDispatcher, so registered back callbacks run before
 * the activity's default back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.valravel.motority.ui.activity.MainActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackPressClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

/*
 * Makes a click on any view it is attached to navigate up from the auth fragment through the
 * fragment's NavController.
 */
package app.ui.auth;

import android.view.View;

import com.valravel.motority.ui.fragment.auth.BaseAuthFragment;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final BaseAuthFragment fragment;

    public NavigateUpClickListener(BaseAuthFragment baseAuthFragment) {
        this.fragment = baseAuthFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}

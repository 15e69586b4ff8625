/*
 * On click, pops the back stack of the navigation controller that hosts the given GalleryFragment,
 * returning to the previous destination.
 */
package app.gallery;

import android.view.View;

import com.valravel.motority.ui.fragment.gallery.GalleryFragment;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;

    public NavigateUpClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
    }
}

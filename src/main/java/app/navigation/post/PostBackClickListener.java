/*
 * Back button handler for the post screen: each click asks the navigation controller found from
 * the held fragment to navigate up one destination.
 */
package app.navigation.post;

import android.view.View;

import com.valravel.motority.ui.fragment.post.PostFragment;

public final class PostBackClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public PostBackClickListener(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}

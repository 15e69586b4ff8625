/*
 * On click, creates a PostPreviewDialogFragment and shows it through the additional details
 * fragment's child fragment manager, with a null tag.
 */
package app.makepost;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;

public final class TagDialogOpenClickListener implements View.OnClickListener {
    public final MakePostAdditionalFragment fragment;

    public TagDialogOpenClickListener(MakePostAdditionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PostPreviewDialogFragment dialog = new PostPreviewDialogFragment();
        // The child manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        dialog.show(fragmentManager, null);
    }
}

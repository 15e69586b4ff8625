/*
 * Opens the fragment's gender menu when the attached view is clicked.
 */
package app.navigation.profile;

import android.view.View;

import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

public final class EditProfileClickListener
	implements View.OnClickListener
{

	public final @NotNull EditProfileFragment fragment;

	public EditProfileClickListener(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// The clicked view is not used; every click goes to the same menu.
		EditProfileFragment.showGenderMenu(fragment);
	}
}

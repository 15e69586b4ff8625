/*
 * Sets the fragment's dataLoaded flag to true when the username field gains focus while it already
 * holds text.
 */
package app.navigation.profile;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

import app.ui.ids.ViewIds;

public final class UsernameFocusListener
	implements View.OnFocusChangeListener
{
	public final @NotNull EditProfileFragment fragment;

	public UsernameFocusListener(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFocusChange(
		final @NotNull View v, final boolean hasFocus
	) {
		// Losing focus changes nothing.
		if (hasFocus) {
			TextInputEditText usernameView = ((TextInputEditText)fragment.findCachedView(ViewIds.etUsername));
			CharSequence text = usernameView.getText();
			// An empty or null username leaves the flag as it was; only the username text watcher
			// clears it.
			if (text == null || text.length() == 0) {
			} else {
				fragment.dataLoaded = true;
			}
		}
	}
}

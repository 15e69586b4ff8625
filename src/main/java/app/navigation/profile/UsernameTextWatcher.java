/*
 * Copies each edit of the username field into the slug of the model's user details. It clears the
 * fragment's dataLoaded flag when the field becomes empty, complementing the focus listener, which
 * sets the flag on focus when text is present.
 */
package app.navigation.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.domain.model.author.UserDetails;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import r.a.a.d.profile.AuthorProfile;

public final class UsernameTextWatcher
	implements TextWatcher
{
	public final @NotNull EditProfileFragment fragment;

	public UsernameTextWatcher(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(
		final @Nullable CharSequence s, final int start, final int before, final int count
	) {
		EditProfilePresenter presenter = fragment.getPresenter();
		String value = s == null
			? ""
			: s.toString();
		if (presenter == null) {
			throw null;
		}
		Intrinsics.checkNotNullParameter(value, "value");
		AuthorProfile profile = presenter.getModel();
		// Only the second copy argument, slug, is replaced; no full-name refresh follows, unlike
		// the first-name and surname watchers.
		profile.setUserDetails(profile.userDetails.copy(
			profile.userDetails.name,
			value,
			profile.userDetails.firstname,
			profile.userDetails.surname,
			profile.userDetails.gender,
			profile.userDetails.country,
			profile.userDetails.birthDate,
			profile.userDetails.getPicture(),
			profile.userDetails.unviewedInteractions,
			profile.userDetails.needChangeProfile,
			profile.userDetails.points
		));
		// This checks the raw text, so deleting the last character sets dataLoaded to false right
		// after the empty slug is stored.
		if (s == null || s.length() == 0) {
			fragment.dataLoaded = false;
		}
	}

	@Override
	public void afterTextChanged(final @NotNull Editable s) { }

	@Override
	public void beforeTextChanged(
		final @Nullable CharSequence s, final int start, final int count, final int after
	) { }
}

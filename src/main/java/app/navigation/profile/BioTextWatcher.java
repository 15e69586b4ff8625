/*
 * Copies each edit of a text field into the surname of the presenter model's user details, then
 * asks the fragment to refresh its full-name display. Only onTextChanged does any work; the before
 * and after callbacks are empty.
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

public final class BioTextWatcher
	implements TextWatcher {

	public final @NotNull EditProfileFragment fragment;

	public BioTextWatcher(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(
		final @Nullable CharSequence s, final int start, final int before, final int count
	) {
		EditProfilePresenter presenter = fragment.getPresenter();
		// A null CharSequence becomes an empty string, so the model never receives a null surname.
		String value = s == null
			? ""
			: s.toString();
		// A missing presenter ends in a NullPointerException from throw null, before the model is
		// touched.
		if (presenter == null) {
			throw null;
		}
		Intrinsics.checkNotNullParameter(value, "value");
		AuthorProfile profile = presenter.getModel();
		// The user details are replaced with a copy that differs only in the fourth argument,
		// surname; every other field is read back from the current details, so the argument order
		// here must match copy's.
		profile.setUserDetails(profile.userDetails.copy(
			profile.userDetails.name,
			profile.userDetails.getSlug(),
			profile.userDetails.firstname,
			value,
			profile.userDetails.gender,
			profile.userDetails.country,
			profile.userDetails.birthDate,
			profile.userDetails.getPicture(),
			profile.userDetails.unviewedInteractions,
			profile.userDetails.needChangeProfile,
			profile.userDetails.points
		));
		// This must follow setUserDetails so that the refreshed name reads the new surname.
		EditProfileFragment.updateFullName(fragment);
	}

	@Override
	public void afterTextChanged(final @NotNull Editable s) { }

	@Override
	public void beforeTextChanged(
		final @Nullable CharSequence s, final int start, final int count, final int after
	) { }
}

/*
 * Copies each edit of a text field into the fourth field of the model's general info, keeping
 * cover, pinned posts, pinned channels and categories. It replaces the general info directly
 * instead of through a setter, and unlike the name watchers it does not refresh any other view.
 */
package app.navigation.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import r.a.a.d.profile.AuthorProfile;

public final class GeneralInfoTextWatcher
	implements TextWatcher
{
	public final @NotNull EditProfileFragment fragment;

	public GeneralInfoTextWatcher(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(
		final @Nullable CharSequence s, final int start, final int before, final int count
	) {
		EditProfilePresenter presenter = fragment.getPresenter();
		// Null text becomes an empty string, so the copied field is never null.
		String value = s == null
			? ""
			: s.toString();
		// A missing presenter ends in a NullPointerException before any copy is made.
		if (presenter == null) {
			throw null;
		}
		Intrinsics.checkNotNullParameter(value, "value");
		AuthorProfile profile = presenter.getModel();
		AuthorGeneralInfo sent = profile.generalInfo.copy(
			profile.generalInfo.cover,
			profile.generalInfo.pinnedPosts,
			profile.generalInfo.pinnedChannels,
			value,
			profile.generalInfo.categories
		);
		// The copy is checked for null the way a non-null property setter would check it, then
		// assigned straight to the field.
		Intrinsics.checkNotNullParameter(sent, "<set-?>");
		profile.generalInfo = sent;
	}

	@Override
	public void afterTextChanged(final @NotNull Editable s) { }

	@Override
	public void beforeTextChanged(
		final @Nullable CharSequence s, final int start, final int count, final int after
	) { }
}

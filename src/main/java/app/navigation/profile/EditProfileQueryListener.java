/*
 * Forwards text typed in the country search box to the presenter once the trimmed text changes,
 * storing it in the model's bio field. The scroll listener later reads that same field as the
 * query for further pages. Submitting only clears the search view's focus.
 */
package app.navigation.profile;

import android.widget.SearchView;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;

public final class EditProfileQueryListener
	implements SearchView.OnQueryTextListener {

	public final @NotNull EditProfileFragment fragment;

	public EditProfileQueryListener(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextChange(final @Nullable String newText) {
		EditProfilePresenter presenter = fragment.getPresenter();
		if (presenter == null) {
			throw null;
		}
		// Trimming makes "  fr " and "fr" the same query, and a null text becomes an empty string.
		String query = newText == null
			? ""
			: StringsKt.trim((CharSequence) newText).toString();
		// The presenter is called only when the text really changes. Typing "fr" and then "fr "
		// stores "fr" once and sends one query.
		if (!Intrinsics.areEqual(query, presenter.getModel().bio)) {
			presenter.getModel().bio = query;
			presenter.queryTextChanged(query);
		}
		// Returning true marks the change as handled.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(final @NotNull String query) {
		// Clearing focus is all that happens on submit; the search itself already ran as the text
		// changed.
		fragment.findCachedView(ViewIds.svCountryQuery).clearFocus();
		return true;
	}
}

/*
 * Handles a click in the country list by showing the chosen title in the country field, storing
 * the country in the model's user details, and refreshing the country list with the new selection.
 * It then collapses the list by simulating a click on the collapse button. It reads and writes the
 * same presenter model that the profile text watchers update.
 */
package app.navigation.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valravel.domain.model.author.UserDetails;
import com.valravel.domain.model.users.Country;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

import com.xwray.groupie.OnItemClickListener;

import r.a.a.d.profile.AuthorProfile;
import app.post.detail.AccountView;
import app.ui.adapter.country.CountryItem;
import app.ui.ids.ViewIds;

public final class CountryClickListener
	implements OnItemClickListener
{
	public final @NotNull EditProfileFragment fragment;

	public CountryClickListener(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(
		final @NotNull com.xwray.groupie.Item<?> itemBlock,
		final @NotNull View view
	) {
		// Clicks on any item that is not a CountryItem are ignored, so header or loading rows
		// change nothing.
		if (itemBlock instanceof CountryItem) {
			((TextView)fragment.findCachedView(ViewIds.tvCountryValue)).setText(((CountryItem)itemBlock).country.title);

			EditProfilePresenter presenter = fragment.getPresenter();
			Country country = ((CountryItem)itemBlock).country;
			AuthorProfile profile = presenter.getModel();
			// Only the sixth copy argument, country, changes; name, slug, first name, surname,
			// gender and the remaining fields are carried over from the current details.
			profile.setUserDetails(profile.userDetails.copy(
				profile.userDetails.name,
				profile.userDetails.getSlug(),
				profile.userDetails.firstname,
				profile.userDetails.surname,
				profile.userDetails.gender,
				country,
				profile.userDetails.birthDate,
				profile.userDetails.getPicture(),
				profile.userDetails.unviewedInteractions,
				profile.userDetails.needChangeProfile,
				profile.userDetails.points
			));
			// The view gets the model's full country list plus the selected country. The
			// performClick on ibCollapse that follows then closes the list through that button's
			// own handler.
			AccountView view1 = presenter.getView();
			AuthorProfile model = presenter.getModel();
			Country country1 = country;
			view1.updateCountries(model.countries, country1);

			((ImageButton)fragment.findCachedView(ViewIds.ibCollapse)).performClick();
		}
	}
}

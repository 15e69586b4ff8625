/*
 * Applies a choice from the gender popup menu: it shows the item's title in the gender field and
 * stores a matching value in the model's user details. The two known menu ids map to "female" and
 * "male". Any other id stores null, which clears the stored gender while its title is still shown.
 */
package app.navigation.profile;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.valravel.domain.model.author.UserDetails;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import r.a.a.d.profile.AuthorProfile;
import app.ui.ids.ViewIds;

public final class GenderMenuItemListener
	implements PopupMenu.OnMenuItemClickListener
{
	public final @NotNull EditProfileFragment fragment;

	public GenderMenuItemListener(final @NotNull EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onMenuItemClick(final @NotNull MenuItem it) {
		// The title is written to the view before the model is updated, so the field shows the
		// choice even if the update below fails.
		TextView textView = (TextView)fragment.findCachedView(ViewIds.tvGenderValue);
		Intrinsics.checkNotNullExpressionValue(textView, "tvGenderValue");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		textView.setText(it.getTitle());

		EditProfilePresenter presenter = fragment.getPresenter();
		EditProfileFragment currentFragment = this.fragment;
		int itemId = it.getItemId();
		String readableValue;
		if (currentFragment == null) {
			throw null;
		}
		// R.id.menu_select_female gives "female" and R.id.menu_select_male gives "male". The title
		// shown to the user is not what gets stored.
		switch (itemId) {
			case R.id.menu_select_female:
				readableValue = "female";
				break;
			case R.id.menu_select_male:
				readableValue = "male";
				break;
			default:
				readableValue = null;
		}
		AuthorProfile profile = presenter.getModel();
		// Only the fifth copy argument, gender, changes; all other user-detail fields are copied
		// from the current details.
		profile.setUserDetails(profile.userDetails.copy(
			profile.userDetails.name,
			profile.userDetails.getSlug(),
			profile.userDetails.firstname,
			profile.userDetails.surname,
			readableValue,
			profile.userDetails.country,
			profile.userDetails.birthDate,
			profile.userDetails.getPicture(),
			profile.userDetails.unviewedInteractions,
			profile.userDetails.needChangeProfile,
			profile.userDetails.points
		));
		// Returning true marks the menu click as consumed.
		return true;
	}
}

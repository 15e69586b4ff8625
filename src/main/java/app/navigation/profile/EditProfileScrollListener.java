/*
 * Loads further pages of the country list when the endless-scroll base class reports that the list
 * end is near. It loads only while the model's country list reports pages beyond the current one,
 * using the query that the search listener stored in the model's bio field.
 */
package app.navigation.profile;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

import app.country.list.CountryList;
import app.ui.scroll.EndlessRecyclerOnScrollListener;

public final class EditProfileScrollListener
	extends EndlessRecyclerOnScrollListener
{
	public final @NotNull EditProfileFragment fragment;

	public EditProfileScrollListener(final @NotNull RecyclerView recycler,
		final @NotNull RecyclerView.LayoutManager manager,
		final @NotNull EditProfileFragment fragment) {
		// Only the layout manager goes to the base class; the recycler parameter is not kept.
		super(manager);
		this.fragment = fragment;
	}

	/**
	 * Intentionally empty; only onLoadMore matters here.
	 */
	@Override
	public void onScrollPositionChanged(
		final int visibleItemCount, final int pastVisibleItems, final int totalItemCount
	) {
		// NOOP
	}

	@Override
	public void onLoadMore(final int total, final int current) {
		// The placeholder group is cleared before either branch runs, so it is emptied whether or
		// not more pages exist.
		fragment.placeholderGroup.clear();
		final EditProfilePresenter presenter = fragment.getPresenter();
		final CountryList countries = presenter.getModel().viewModel;
		// With lastPage 3 and currentPage 2 a further page is requested; with 3 and 3, or with no
		// list yet, only the loading row is hidden.
		if (countries != null && (countries.lastPage > countries.currentPage)) {
			presenter.getView().showPaginationLoading();
			String query = presenter.getModel().bio;
			presenter.loadCountries(query);
		} else {
			presenter.getView().hidePaginationLoading();
		}
	}
}

/*
 * Relays search events from the city dialog: each changed query goes to the fragment's presenter,
 * and a submit only clears focus from the search view.
 */
package app.logbook;

import androidx.appcompat.widget.SearchView;

import app.ui.ids.ViewIds;

public final class CitySearchListener implements SearchView.OnQueryTextListener {
    public final SelectCityDialogFragment fragment;

    public CitySearchListener(SelectCityDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ((SearchView) this.fragment.requireView().findViewById(ViewIds.searchView)).clearFocus();
        // Returning true tells the search view the submit is handled, so it runs no default submit
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        this.fragment.selectCityPresenter.queryTextChanged(query);
        return true;
    }
}

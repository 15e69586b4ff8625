/*
 * Relays search events from the make dialog: each changed query goes to the fragment's presenter,
 * and a submit only clears focus from the search view.
 */
package app.logbook;

import androidx.appcompat.widget.SearchView;

import app.ui.ids.ViewIds;

public final class MakeSearchListener implements SearchView.OnQueryTextListener {
    public final SelectMakeDialogFragment fragment;

    public MakeSearchListener(SelectMakeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        ((SearchView) this.fragment.requireView().findViewById(ViewIds.searchView)).clearFocus();
        // True marks the submit as handled, so the search view takes no further action on it.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        this.fragment.selectMakePresenter.queryTextChanged(query);
        return true;
    }
}

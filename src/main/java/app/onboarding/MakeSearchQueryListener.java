/*
 * Forwards search-box input on the make-selection screen to the fragment's presenter. Every text
 * change, including clearing the box to empty, goes to queryTextChanged, while a submit only
 * clears the search view's focus. onQueryTextSubmit returns true, which marks the query as handled
 * so the SearchView skips its default action.
 */
package app.onboarding;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.presentation.presenters.logbook.base.BaseSearchableSelectorPresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectMakeFragment;

import app.ui.ids.ViewIds;

public final class MakeSearchQueryListener implements
                                    SearchView.OnQueryTextListener {
  public final OnboardingSelectMakeFragment fragment;

  public MakeSearchQueryListener(OnboardingSelectMakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Throws UninitializedPropertyAccessException if mSelectCarPresenter was never assigned, so no
    // query reaches the presenter.
    BaseSearchableSelectorPresenter presenter = this.fragment.mSelectCarPresenter;
    if (presenter == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSelectCarPresenter");
      throw null;
    }
    presenter.queryTextChanged(newText);
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    SearchView searchView = (SearchView) this.fragment.findCachedView(ViewIds.searchView);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
    searchView.clearFocus();
    return true;
  }
}

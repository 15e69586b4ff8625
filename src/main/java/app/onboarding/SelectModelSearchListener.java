/*
 * Search box listener for the onboarding model list. Submitting a query only removes focus from
 * the search view. Each text change is trimmed and passed to the presenter when it differs from
 * the stored search title. Both callbacks return true.
 */
package app.onboarding;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.presentation.presenters.logbook.SelectModelPresenterBase;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectModelFragment;

import app.ui.ids.ViewIds;

import kotlin.text.StringsKt;

/**
 * Models available for the selected vehicle make search listener.
 */
public final class SelectModelSearchListener implements SearchView.OnQueryTextListener {
    public final OnboardingSelectModelFragment fragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchView it = (SearchView) this.fragment.findCachedView(ViewIds.searchView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "searchView");
        it.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        SelectModelPresenterBase selectModelPresenter = this.fragment.mSelectModelPresenter;
        if (selectModelPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSelectModelPresenter");
            throw null;
        }

        SelectModelPresenterBase presenter = selectModelPresenter;
        // A null query becomes the empty string, and trimming makes " ab " and "ab" the same
        // query.
        String queryText = query != null ? StringsKt.trim((CharSequence) query).toString() : "";
        // Comparing against the stored title first means an unchanged query, such as one with only
        // a trailing space added, does not reach queryTextChanged again; the title is updated
        // before the presenter is told.
        if (kotlin.jvm.internal.Intrinsics.areEqual(queryText, presenter.searchState.title) ^ true) {
            presenter.searchState.title = queryText;
            presenter.queryTextChanged(queryText);
        }

        return true;
    }

    public SelectModelSearchListener(OnboardingSelectModelFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

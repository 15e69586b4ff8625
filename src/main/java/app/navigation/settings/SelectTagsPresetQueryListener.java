/*
 * Feeds the search box text for tag presets to SelectTagsPresetPresenter and rebuilds the
 * fragment's suggestion list. Each text change stores a trimmed query in the presenter's
 * searchState and notifies the presenter only when the query differs. The suggestion adapter is
 * then cleared and may receive the typed text as a tag. Submitting only takes focus off the search
 * view.
 */
package app.navigation.settings;

import android.widget.SearchView;

import com.valravel.domain.model.tags.Tag;
import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;

import kotlin.text.StringsKt;

import app.navigation.NamePatterns.TagValidator;
import app.ui.ids.ViewIds;
import app.ui.tags.TagItem;
import r.a.a.d.tagfilter.TagFilterState;

public final class SelectTagsPresetQueryListener implements SearchView.OnQueryTextListener {

    public final SelectTagsPresetFragment fragment;

    public SelectTagsPresetQueryListener(SelectTagsPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onQueryTextChange(String newText) {
        SelectTagsPresetPresenter presenter = fragment.getPresenter();
        String query = "";

        if (newText != null) {
            query = StringsKt.trim((CharSequence) newText).toString();
        }

        // Comparing the trimmed text skips repeat notifications: typing "abc " after "abc" gives
        // the same query, so queryTextChanged is not called again.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(query, presenter.searchState.query)) {
            TagFilterState state = presenter.searchState;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "<set-?>");
            state.query = query;
            presenter.queryTextChanged(query);
        }

        // The adapter is cleared on every change, even when the query is unchanged.
        fragment.suggestionsAdapter.clear();

        // Offer the typed text itself as a tag when it is not blank and valid
        if (newText != null && !StringsKt.isBlank(newText) && TagValidator.INSTANCE.isValid(newText)) {
            TagItem typedTag = new TagItem(new Tag(-1, newText, 0));
            fragment.suggestionsAdapter.add(typedTag);
        }

        return true;
    }

    @Override public boolean onQueryTextSubmit(String newText) {
        SearchView searchView = (SearchView) fragment.findCachedView(ViewIds.svTagQuery);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchView, "svTagQuery");
        searchView.clearFocus();
        // Returning true marks the submit as handled here, so the SearchView takes no default
        // action.
        return true;
    }
}

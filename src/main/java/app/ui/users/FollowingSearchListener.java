/*
 * Reacts to SearchView input for FollowingFragment: submitting clears focus from the cached search
 * view, and each text change passes the query to the fragment's _presenter before calling
 * notifyChanged on contentItems.
 */
package app.ui.users;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter;
import com.valravel.motority.ui.fragment.users.FollowingFragment;

import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingSearchListener implements SearchView.OnQueryTextListener {
    public final FollowingFragment fragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchView searchView = (SearchView) this.fragment.findCachedView(ViewIds.searchView);
        // Fails fast if the cached lookup found no view with the searchView id.
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        BasePostersPresenter presenter = this.fragment._presenter;
        // An unset _presenter throws UninitializedPropertyAccessException naming the field rather
        // than failing inside updateQuery.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_presenter");
            throw null;
        }
        presenter.updateQuery(query);

        this.fragment.contentItems.notifyChanged();
        return true;
    }

    public FollowingSearchListener(FollowingFragment $outer) {
        this.fragment = $outer;
    }
}

/*
 * Reacts to SearchView input for FollowersFragment: each text change is sent to the presenter's
 * updateQuery and then contentItems is notified, while a submit only clears the search view's
 * focus.
 */
package app.ui.users;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.ui.fragment.users.FollowersFragment;

import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class FollowersSearchListener implements SearchView.OnQueryTextListener {
    public final FollowersFragment fragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchView searchView = (SearchView) this.fragment.findCachedView(ViewIds.searchView);
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        searchView.clearFocus();
        // Returning true marks the submit as handled, so SearchView skips its default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        this.fragment.getPresenter().updateQuery(query);
        this.fragment.contentItems.notifyChanged();
        return true;
    }

    public FollowersSearchListener(FollowersFragment $outer) {
        this.fragment = $outer;
    }
}

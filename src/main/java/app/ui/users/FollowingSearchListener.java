package app.ui.users;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter;
import com.valravel.motority.ui.fragment.users.FollowingFragment;

import app.ui.ids.ViewIds;
import k0.k.b.g;

public final class FollowingSearchListener implements SearchView.l {
    public final FollowingFragment fragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        SearchView searchView = (SearchView) this.fragment.findCachedView(ViewIds.searchView);
        g.d(searchView, "searchView");
        // Submitting only acts on the search view; returning true marks the submit as handled.
        r.j.a.e.d.q.e.s0(searchView);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        BasePostersPresenter presenter = this.fragment._presenter;
        // _presenter must be set before the user types; otherwise this path throws and the query
        // is not applied.
        if (presenter == null) {
            g.m("_presenter");
            throw null;
        }
        presenter.updateQuery(query);

        // Invalidated only after the presenter has the new query, so rebuilt items reflect it.
        this.fragment.contentItems.invalidate();
        return true;
    }

    public FollowingSearchListener(FollowingFragment $outer) {
        this.fragment = $outer;
    }
}

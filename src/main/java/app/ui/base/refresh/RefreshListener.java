/*
 * On a swipe-to-refresh gesture, resets the fragment's pagination and then loads its data again.
 */
package app.ui.base.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BaseRefreshableFragment fragment;

    public RefreshListener(BaseRefreshableFragment baseRefreshableFragment) {
        this.fragment = baseRefreshableFragment;
    }

    @Override
    public final void onRefresh() {
        BaseRefreshableFragment baseRefreshableFragment = this.fragment;
        // The reset comes first so that loadData runs against the reset pagination state rather
        // than the one scrolling left behind.
        baseRefreshableFragment.resetPagination();
        baseRefreshableFragment.loadData();
    }
}

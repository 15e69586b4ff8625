/*
 * Connects a handbook dialog's recycler view to paging. When the superclass calls onLoadMore, the
 * page number and item count go unchanged to the companion onLoadMoreRequested together with the
 * stored fragment; scroll position changes are ignored.
 */
package app.logbook.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll.EndlessRecyclerOnScrollListener;
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment;

/**
 * Provides endless scroll listener for handbook recycler view
 */
public final class EndlessScrollListener extends EndlessRecyclerOnScrollListener {
    /**
     * The fragment whose load handler is called each time more items are requested.
     */
    public final BaseHandbookSelectDialogFragment fragment;

    /**
     * The layout manager is passed only to the superclass constructor; this class keeps just the
     * fragment.
     */
    public EndlessScrollListener(BaseHandbookSelectDialogFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    /**
     * Left empty because only load-more requests need handling here.
     */
    @Override
    public void onScrollPositionChanged(int firstVisibleItemPosition,
                                        int visibleItemCount,
                                        int totalItemCount) {
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemsCount) {
        // The static companion helper takes the fragment as its first argument, since the call is
        // not made on the fragment instance.
        BaseHandbookSelectDialogFragment.Companion.onLoadMoreRequested(
                fragment, currentPage, totalItemsCount);
    }
}

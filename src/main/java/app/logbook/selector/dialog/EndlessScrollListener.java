package app.logbook.selector.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll.EndlessRecyclerOnScrollListener;
import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment;

/**
 * Provides endless scroll listener for handbook recycler view
 */
public final class EndlessScrollListener extends EndlessRecyclerOnScrollListener {
    /**
     * Kept only to reach the enclosing fragment through this$0 each time more items are requested.
     */
    public final _endlessScrollListener$2 lazyProvider;

    public EndlessScrollListener(_endlessScrollListener$2 lazyProvider, RecyclerView.o layoutManager) {
        super(layoutManager);
        this.lazyProvider = lazyProvider;
    }

    /**
     * Position changes are ignored; only load requests trigger work.
     */
    @Override
    public void onScrollPositionChanged(int firstVisibleItemPosition,
                                        int visibleItemCount,
                                        int totalItemCount) {
    }

    @Override
    public void onLoadMore(int currentPage, int totalItemsCount) {
        // Page and item counts are passed to the fragment's load handler unchanged.
        BaseHandbookSelectDialogFragment.onLoadMoreRequested(
                lazyProvider.this$0, currentPage, totalItemsCount);
    }
}

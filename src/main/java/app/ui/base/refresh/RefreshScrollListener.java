/*
 * Forwards each onLoadMore page number and total item count from the endless-scroll base listener,
 * unchanged, to the fragment's onPageScrolled. onScrollPositionChanged does nothing. The layout
 * manager is passed only to the base constructor.
 */
package app.ui.base.refresh;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll.EndlessRecyclerOnScrollListener;

import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment;

public final class RefreshScrollListener extends EndlessRecyclerOnScrollListener {

    public final BaseRefreshableFragment fragment;

    public RefreshScrollListener(BaseRefreshableFragment baseRefreshableFragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = baseRefreshableFragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        this.fragment.onPageScrolled(page, totalItemsCount);
    }

    @Override
    public void onScrollPositionChanged(int firstVisible, int visibleCount, int totalCount) {
    }
}

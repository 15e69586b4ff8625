/*
 * Pages a RecyclerView by asking for the next page as the user nears the end of the list. The
 * constructor keeps the one supported layout manager it is given. Every scroll callback reads the
 * item count and the first visible position from that manager and reports the position to the
 * subclass. A request is sent only when no earlier request is still waiting for items to arrive.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public int firstVisibleItem;
    public GridLayoutManager gridLayoutManager;
    public FlexboxLayoutManager flexboxLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * True while a page request is outstanding. It starts true and is cleared once the item count
     * rises above previousTotalItemCount.
     */
    public boolean loading = true;

    /**
     * Receives the page number just incremented, starting at 1, and the item count at the time the
     * request was triggered.
     */
    public abstract void onLoadMore(int currentPage, int totalItemCount);

    public abstract void onScrollPositionChanged(int firstItemPosition, int dy, int offset);

    public int previousTotalItemCount;

    public int scrollOffset;

    public int totalItemCount;

    /**
     * Reused buffer with one slot per span, filled with each span's first visible position.
     */
    public int[] lastStaggeredPositions;

    public int currentPage;

    public int visibleItemCount;

    /**
     * Number of items from the end at which the next page is requested.
     */
    public final int visibleThreshold;

    public EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager) {

        visibleThreshold = 5;

        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // GridLayoutManager extends LinearLayoutManager, so it must be checked first. If the
        // checks were swapped, grids would be stored as linear managers.
        if (layoutManager instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            this.staggeredGridLayoutManager = staggeredGridLayoutManager;
            Intrinsics.checkNotNull(staggeredGridLayoutManager);
            this.lastStaggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            this.flexboxLayoutManager = (FlexboxLayoutManager) layoutManager;
        } else {
            throw new IllegalArgumentException("Selected LayoutManager has not supported");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Counts only the attached children, not the full number of items in the adapter.
        this.visibleItemCount = recyclerView.getChildCount();
        RecyclerView.LayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            Intrinsics.checkNotNull(linearLayoutManager);
            this.totalItemCount = linearLayoutManager.getItemCount();
            LinearLayoutManager linearLayoutManager2 = this.linearLayoutManager;
            Intrinsics.checkNotNull(linearLayoutManager2);
            this.firstVisibleItem = linearLayoutManager2.findFirstVisibleItemPosition();
        } else {
            RecyclerView.LayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                Intrinsics.checkNotNull(gridLayoutManager);
                this.totalItemCount = gridLayoutManager.getItemCount();
                GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
                Intrinsics.checkNotNull(gridLayoutManager2);
                this.firstVisibleItem = gridLayoutManager2.findFirstVisibleItemPosition();
            } else {
                RecyclerView.LayoutManager staggeredGridLayoutManager = this.staggeredGridLayoutManager;
                if (staggeredGridLayoutManager != null) {
                    Intrinsics.checkNotNull(staggeredGridLayoutManager);
                    this.totalItemCount = staggeredGridLayoutManager.getItemCount();
                    StaggeredGridLayoutManager staggeredGridLayoutManager2 = this.staggeredGridLayoutManager;
                    Intrinsics.checkNotNull(staggeredGridLayoutManager2);
                    int[] istVisibleItemPositions = this.lastStaggeredPositions;
                    // First visible position of every span
                    istVisibleItemPositions = staggeredGridLayoutManager2.findFirstVisibleItemPositions(istVisibleItemPositions);
                    // For a staggered grid, span 0's first visible position stands for the whole
                    // list.
                    this.firstVisibleItem = istVisibleItemPositions[0];
                } else {
                    RecyclerView.LayoutManager flexboxLayoutManager = this.flexboxLayoutManager;
                    if (flexboxLayoutManager != null) {
                        Intrinsics.checkNotNull(flexboxLayoutManager);
                        this.totalItemCount = flexboxLayoutManager.getItemCount();
                        FlexboxLayoutManager flexboxLayoutManager2 = this.flexboxLayoutManager;
                        Intrinsics.checkNotNull(flexboxLayoutManager2);
                        this.firstVisibleItem = flexboxLayoutManager2.findFirstVisibleItemPosition();
                    }
                }
            }
        }
        this.scrollOffset = recyclerView.computeVerticalScrollOffset();
        // The subclass is told about every scroll, before any paging decision is made.
        this.onScrollPositionChanged(this.firstVisibleItem, dy, this.scrollOffset);

        // The first scroll after new items arrive ends the wait. This also holds for the first
        // scroll of all, since previousTotalItemCount starts at 0, so an empty list (0 > 0 is
        // false) never triggers a load.
        if (loading && this.totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Request the next page once the end of the list is within the threshold
        if (!loading && (totalItemCount - visibleItemCount) <= (this.firstVisibleItem + visibleThreshold)) {
            currentPage++;
            // Asked for after this callback: it also runs inside a layout, where the list's items
            // may not change (the layout that would show them is lost).
            int page = currentPage, total = totalItemCount;
            recyclerView.post(() -> onLoadMore(page, total));
            // Set right away so that further scroll callbacks do not request the same page again
            // before the items arrive.
            loading = true;
        }
    }
}

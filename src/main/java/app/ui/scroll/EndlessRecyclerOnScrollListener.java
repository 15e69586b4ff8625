package app.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import k0.k.b.g;

/**
 * Paging helper: on every scroll it reads counts from the supported layout manager it was given,
 * and calls onLoadMore when the end is near.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.t {
    public int firstVisibleItem;
    public GridLayoutManager gridLayoutManager;
    public FlexboxLayoutManager flexboxLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Starts true, so no page is requested until the item count first exceeds
     * previousTotalItemCount, which then becomes the baseline.
     */
    public boolean loading = true;

    public abstract void onLoadMore(int currentPage, int totalItemCount);

    public abstract void onScrollPositionChanged(int firstItemPosition, int dy, int offset);

    public int previousTotalItemCount;

    public int scrollOffset;

    public int totalItemCount;

    public int[] lastStaggeredPositions;

    public int currentPage;

    public int visibleItemCount;

    public final int visibleThreshold;

    public EndlessRecyclerOnScrollListener(RecyclerView.o layoutManager) {

        visibleThreshold = 5;

        g.e(layoutManager, "layoutManager");
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or it would be
        // stored as a plain linear manager.
        if (layoutManager instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            this.staggeredGridLayoutManager = staggeredGridLayoutManager;
            g.c(staggeredGridLayoutManager);
            // Sized by the span count s at construction time.
            this.lastStaggeredPositions = new int[staggeredGridLayoutManager.s];
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            this.flexboxLayoutManager = (FlexboxLayoutManager) layoutManager;
        } else {
            // Any other layout manager is rejected, so exactly one of the four manager fields is
            // non-null.
            throw new IllegalArgumentException("Selected LayoutManager has not supported");
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        g.e(recyclerView, "recyclerView");
        // Counts attached child views, which can include partly visible items.
        this.visibleItemCount = recyclerView.getChildCount();
        RecyclerView.o linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            g.c(linearLayoutManager);
            this.totalItemCount = linearLayoutManager.K();
            LinearLayoutManager linearLayoutManager2 = this.linearLayoutManager;
            g.c(linearLayoutManager2);
            this.firstVisibleItem = linearLayoutManager2.p1();
        } else {
            RecyclerView.o gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                g.c(gridLayoutManager);
                this.totalItemCount = gridLayoutManager.K();
                GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
                g.c(gridLayoutManager2);
                this.firstVisibleItem = gridLayoutManager2.p1();
            } else {
                RecyclerView.o staggeredGridLayoutManager = this.staggeredGridLayoutManager;
                if (staggeredGridLayoutManager != null) {
                    g.c(staggeredGridLayoutManager);
                    this.totalItemCount = staggeredGridLayoutManager.K();
                    StaggeredGridLayoutManager staggeredGridLayoutManager2 = this.staggeredGridLayoutManager;
                    g.c(staggeredGridLayoutManager2);
                    int[] istVisibleItemPositions = this.lastStaggeredPositions;
                    if (istVisibleItemPositions == null) {
                        int i = staggeredGridLayoutManager2.s;
                        istVisibleItemPositions = new int[i];
                    } else if (istVisibleItemPositions.length < staggeredGridLayoutManager2.s) {
                        throw new IllegalArgumentException(r.c.b.a.a.s("Provided int[]'s size must be more than or equal to span count. Expected:").append(staggeredGridLayoutManager2.s).append(", array size:").append(istVisibleItemPositions.length).toString());
                    }
                    // First visible position of every span
                    int i = 0;
                    while (true) {
                        int i2 = staggeredGridLayoutManager2.s;
                        if (i >= i2) {
                            break;
                        }
                        StaggeredGridLayoutManager.f span = staggeredGridLayoutManager2.t[i];
                        boolean z = staggeredGridLayoutManager2.z;
                        int i3 = -1;
                        // When z is set, each span is scanned from its last view back toward index
                        // -1; otherwise from 0 up to its size.
                        int size = z ? span.a.size() - 1 : i3;
                        ArrayList<View> arrayList = span.a;
                        if (!z) {
                            size = 0;
                            i3 = arrayList.size();
                        }
                        istVisibleItemPositions[i] = span.g(size, i3, false, true, false);
                        i++;
                    }
                    // Only span 0's first visible position is used as firstVisibleItem.
                    this.firstVisibleItem = istVisibleItemPositions[0];
                } else {
                    RecyclerView.o flexboxLayoutManager = this.flexboxLayoutManager;
                    if (flexboxLayoutManager != null) {
                        g.c(flexboxLayoutManager);
                        this.totalItemCount = flexboxLayoutManager.K();
                        FlexboxLayoutManager flexboxLayoutManager2 = this.flexboxLayoutManager;
                        g.c(flexboxLayoutManager2);
                        this.firstVisibleItem = flexboxLayoutManager2.m1();
                    }
                }
            }
        }
        // The offset is read for every layout manager and reported before the paging check.
        this.scrollOffset = recyclerView.computeVerticalScrollOffset();
        this.onScrollPositionChanged(this.firstVisibleItem, dy, this.scrollOffset);

        // A larger item count means the requested page arrived, and it becomes the new baseline.
        if (loading && this.totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Request the next page once the end of the list is within the threshold
        if (!loading && (totalItemCount - visibleItemCount) <= (this.firstVisibleItem + visibleThreshold)) {
            // Example: total 40, visible 8, first 27 gives 40-8=32 <= 27+5=32, so a page is
            // requested. currentPage starts at 0, so the first request is page 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Blocks repeat requests until the item count grows. If a page adds no items, loading
            // stays true and no further page is requested.
            loading = true;
        }
    }
}

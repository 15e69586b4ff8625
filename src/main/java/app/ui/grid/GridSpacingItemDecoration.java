/*
 * Sets grid cell insets so each column gets an equal share of the gap between cells; positions
 * before offset get no inset, and includeEdge decides whether the grid's outer border and top row
 * get spacing too.
 */
package app.ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;
    public final boolean includeEdge;
    public final int offset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int spacing;
        // A detached view (position -1) and the first offset positions both fall into the
        // zero-inset branch below.
        int position = parent.getChildAdapterPosition(view) - this.offset;
        if (position >= 0) {
            // Column index; spanCount must be non-zero, or this modulo throws ArithmeticException.
            spacing = position % this.spanCount;
            if (this.includeEdge) {
                // With spanCount 3 and spacing 12, columns 0, 1, 2 get left/right 12/4, 8/8, 4/12:
                // each inner gap is 4+8 = 12, matching the edges.
                outRect.left = this.spacing - spacing * this.spacing / this.spanCount;
                outRect.right = (spacing + 1) * this.spacing / this.spanCount;
                if (position < this.spanCount) {
                    outRect.top = this.spacing;
                }

                spacing = this.spacing;
            } else {
                // Same example without edges gives 0/8, 4/4, 8/0, so inner gaps stay 12 and the
                // outer edges are 0.
                outRect.left = spacing * this.spacing / this.spanCount;
                outRect.right = this.spacing - (spacing + 1) * this.spacing / this.spanCount;
                if (position >= this.spanCount) {
                    outRect.top = this.spacing;
                }

                // without edges the bottom offset is left untouched
                return;
            }
        } else {
            spacing = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
        }

        outRect.bottom = spacing;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int offset, boolean includeEdge,
                                     int defaultsMask) {
        // bits 4 and 8 of the mask fall back to the defaults of offset and includeEdge
        int resolvedOffset = (defaultsMask & 4) != 0 ? 0 : offset;
        boolean resolvedIncludeEdge = (defaultsMask & 8) != 0 ? false : includeEdge;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.offset = resolvedOffset;
        this.includeEdge = resolvedIncludeEdge;
    }
}

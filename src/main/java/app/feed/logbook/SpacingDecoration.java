/*
 * Gives each child of a list equal left and right offsets, plus vertical offsets that can be left
 * off the first and last items. Both sizes are read once from dimension resources in the
 * constructor, and a null resource means 0 pixels.
 */
package app.feed.logbook;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeBottom;
    public final boolean includeTop;
    public final int spacing;
    public final int horizontalSpacing;

    public SpacingDecoration(Context context, Integer spacingRes, Integer horizontalSpacingRes, boolean includeTop, boolean includeBottom, int i) {
        // Bits 8 and 16 of the mask select the defaults (true) for includeTop and includeBottom.
        includeTop = (i & 8) != 0 ? true : includeTop;
        includeBottom = (i & 16) != 0 ? true : includeBottom;
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
        // getDimension yields float pixels, and the cast truncates, so 12.75 becomes 12.
        this.spacing = spacingRes == null ? 0 : (int) context.getResources().getDimension(spacingRes.intValue());
        this.horizontalSpacing = horizontalSpacingRes == null ? 0 : (int) context.getResources().getDimension(horizontalSpacingRes.intValue());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Resetting first means any edge not assigned below stays at 0.
        outRect.set(0, 0, 0, 0);
        boolean isFirstItem = parent.getChildAdapterPosition(view) == 0;
        boolean isLastItem = true;
        int adapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the count is 0, so only position -1 would count as last. With 5 items,
        // position 4 is the last.
        if (adapterPosition != (adapter == null ? 0 : adapter.getItemCount()) - 1) {
            isLastItem = false;
        }
        outRect.left = this.horizontalSpacing;
        outRect.right = this.horizontalSpacing;
        // The outer edges of the list only get spacing when asked for.
        if (!isFirstItem || this.includeTop) {
            outRect.top = this.spacing;
        }
        if (!isLastItem || this.includeBottom) {
            outRect.bottom = this.spacing;
        }
    }
}

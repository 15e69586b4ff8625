/*
 * A section header row that shows its title in tvTitle; equality and hashing go through key, which
 * is always set to the title.
 */
package feed.interaction;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.motority.R;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final String title;

    public final String key;

    /**
     * Two headers with the same title are equal and hash alike, even when they are different
     * objects.
     */
    public InteractionHeaderItem(String title) {
        this.title = title;
        this.key = title;
    }

    @Override
    public int getLayout() {
        return R.layout.item_interaction_header;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        TextView tvTitle = holder.itemView.findViewById(ViewIds.tvTitle);
        tvTitle.setText(title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InteractionHeaderItem)) return false;

        InteractionHeaderItem that = (InteractionHeaderItem) o;

        return Intrinsics.areEqual(key, that.key);
    }

    @Override
    public int hashCode() {
        // key.hashCode() is called directly, so the title must not be null here, even though
        // equals() accepts nulls through Intrinsics.areEqual.
        return key.hashCode();
    }
}

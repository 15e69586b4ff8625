// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central): only what the app calls.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one row's view and the item bound to it; forwards clicks on the row. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public void bind(Item item, OnItemClickListener onItemClickListener) {
        this.item = item;
        if (onItemClickListener != null) {
            itemView.setOnClickListener(v -> {
                if (this.item != null) onItemClickListener.onItemClick(this.item, v);
            });
        }
    }

    public void unbind() {
        if (item != null) itemView.setOnClickListener(null);
        item = null;
    }

    public Item getItem() {
        return item;
    }
}

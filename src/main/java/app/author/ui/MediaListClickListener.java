/*
 * Forwards taps on thumbnails in the nested media list to the owning AuthorMediaListItem's
 * itemClicked callback.
 */
package app.author.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListClickListener implements com.xwray.groupie.OnItemClickListener {
    public final com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> adapter;
    public final AuthorMediaListItem owner;

    public MediaListClickListener(com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> groupAdapter, AuthorMediaListItem authorMediaListItem) {
        this.adapter = groupAdapter;
        this.owner = authorMediaListItem;
    }

    @Override // com.xwray.groupie.OnItemClickListener
    public final void onItemClick(com.xwray.groupie.Item<?> itemBlock, View view) {
        Intrinsics.checkParameterIsNotNull(itemBlock, "item");
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // Only thumbnail clicks are forwarded, with the index taken from the adapter's getAdapterPosition(). Clicks
        // on any other item are ignored.
        if (itemBlock instanceof MediaThumbnailItem) {
            AuthorMediaListItem authorMediaListItem = this.owner;
            // The position indexes items directly, because the adapter holds one section filled
            // with one thumbnail per media in list order. For example, the third thumbnail reports
            // index 2 along with the full list.
            authorMediaListItem.itemClicked.invoke(authorMediaListItem.items, Integer.valueOf(this.adapter.getAdapterPosition(itemBlock)));
        }
    }
}

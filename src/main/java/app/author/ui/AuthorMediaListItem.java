/*
 * Shows an author's media as a nested list of thumbnails inside one row of an outer list. The
 * constructor builds one adapter holding a single section, with a click listener that reports the
 * tapped position through itemClicked together with the full media list. bind() attaches that
 * adapter to rvMedia and rebuilds the section from items, one MediaThumbnailItem per media in the
 * same order. Because that order is kept, an adapter position maps straight to an index into
 * items.
 */
package app.author.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.authors.AuthorMediaLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorMediaListItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> adapter;
    /**
     * Called with the full items list and the tapped index, not with the tapped media alone.
     */
    public final Function2<List<Media>, Integer, Unit> itemClicked;
    public final List<Media> items;
    /**
     * A single section is added to the adapter in the constructor. Each bind replaces its content
     * through update().
     */
    public final com.xwray.groupie.Section section = new com.xwray.groupie.Section();

    public AuthorMediaListItem(List<Media> items, Function2<? super List<Media>, ? super Integer, Unit> itemClicked) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(itemClicked, "itemClicked");
        this.items = items;
        this.itemClicked = (Function2) itemClicked;
        // The adapter lives as long as this item, so every bind reuses it and its click listener
        // instead of building new ones.
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> groupAdapter = new com.xwray.groupie.GroupAdapter<>();
        groupAdapter.add(this.section);
        groupAdapter.setOnItemClickListener(new MediaListClickListener(groupAdapter, this));
        this.adapter = groupAdapter;
    }

    @Override
    public int getLayout() {
        return R.layout.item_author_media_list;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        RecyclerView.ViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.rvMedia);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvMedia");
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(ViewIds.rvMedia);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvMedia");
        // Each bind makes a new layout manager, replacing the one set by the previous bind of this
        // view.
        recyclerView2.setLayoutManager(new AuthorMediaLayoutManager(itemView, itemView.getContext(), 0, false));
        RecyclerView recyclerView3 = (RecyclerView) itemView.findViewById(ViewIds.rvMedia);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvMedia");
        recyclerView3.setAdapter(this.adapter);
        List<Media> list = this.items;
        // Since items is a List, the initial capacity is its size; the default of 10 applies only
        // to non-collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Media media : list) {
            arrayList.add(new MediaThumbnailItem(media));
        }
        // update() replaces the section's contents, so binding again with the same list does not
        // add duplicate thumbnails.
        this.section.update(arrayList);
    }
}

/*
 * Renders a list of authors as one feed row holding a nested horizontal list. The constructor
 * builds a single inner adapter and routes its clicks to the logbook callback. Each bind clears
 * that adapter and refills it with one card per author. It then reattaches the adapter to the
 * row's RecyclerView with a horizontal layout and spacing. The caller supplies the layout id as
 * viewType. Two rows count as both the same and unchanged exactly when their author lists are
 * equal.
 */
package app.feed.logbook;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.OnItemClickListener;

public final class LogbooksItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    /**
     * Created once per row item and reused on every bind, so the click listener set in the
     * constructor stays attached.
     */
    public final com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> adapter;
    public final Function1<Author, Unit> logbookClicked;
    public final List<Author> items;
    public final int viewType;

    public LogbooksItem(List<Author> items, int viewType, Function1<? super Author, Unit> logbookClicked) {
        this.items = items;
        this.viewType = viewType;
        this.logbookClicked = (Function1<Author, Unit>) logbookClicked;
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> groupAdapter = new com.xwray.groupie.GroupAdapter<>();
        // Clicks on an author card are passed on to the logbook callback.
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
                // Only author cards are forwarded; any other item in the adapter is ignored.
                if (item instanceof AuthorPageItem) {
                    LogbooksItem.this.logbookClicked.invoke(((AuthorPageItem) item).author);
                }
            }
        });
        this.adapter = groupAdapter;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Clearing first keeps repeated binds from stacking duplicate cards in the shared adapter.
        this.adapter.clear();
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> groupAdapter = this.adapter;
        Iterable<Author> authors = this.items;
        // Capacity is the list size when items is a collection, otherwise 10.
        ArrayList<AuthorPageItem> authorItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authors, 10));
        for (Author author : authors) {
            // Mask 2 forces showRating to false, so nested cards never show a rating container.
            authorItems.add(new AuthorPageItem(author, false, 2));
        }
        groupAdapter.addAll((List) authorItems);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        Context layoutContext = itemView.getContext();
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 0, false));
        RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        // Dropping the old decoration before adding a new one keeps a rebound view from gaining
        // extra spacing on each bind.
        if (recyclerView2.getItemDecorationCount() != 0) {
            ((RecyclerView) itemView.findViewById(ViewIds.rvLogbooks)).removeItemDecorationAt(0);
        }
        RecyclerView recyclerView3 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        Context context = itemView.getContext();
        Integer valueOf = Integer.valueOf((int) R.dimen.feed_logbooks_spacing);
        Integer valueOf2 = Integer.valueOf((int) R.dimen.feed_logbooks_spacing);
        // Mask 24 sets bits 8 and 16, so includeTop and includeBottom become true despite the
        // false arguments. The same dimension serves as both the vertical and the horizontal
        // spacing.
        recyclerView3.addItemDecoration(new SpacingDecoration(context, valueOf, valueOf2, false, false, 24));
        RecyclerView recyclerView4 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        recyclerView4.setAdapter(this.adapter);
    }

    @Override
    public int getLayout() {
        return this.viewType;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Content equality reuses identity: a row whose list changed is treated as a different
        // item, not as an update.
        return isSameAs(other);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        return (other instanceof LogbooksItem) && Intrinsics.areEqual(this.items, ((LogbooksItem) other).items);
    }
}

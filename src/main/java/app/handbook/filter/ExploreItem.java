/*
 * Renders one list row that shows a chip per content section and a horizontal list of authors for
 * the chosen section. The row owns one GroupAdapter, which loadAuthors fills from the section at a
 * given index and which bind attaches to the authors RecyclerView. FilterSelectListener calls back
 * into loadAuthors and setSeeAllLabel with the tapped chip's position. That works because chips
 * are added in the same order as contents. ExploreItemClickListener forwards author taps to
 * onAuthorClicked.
 */
package app.handbook.filter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.handbook.HandbookFilterType;
import com.valravel.motority.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.explore2.ExploreContentModel;
import app.ui.ids.ViewIds;
import app.feed.logbook.AuthorPageItem;
import app.feed.logbook.SpacingDecoration;

/**
 *  Класс разметки элемента списка, с фильтрами контента и горизонтальным списком авторов
 */
public final class ExploreItem extends Item {

    /**
     * Sections in display order. Chip positions and selectedIndex both index into this list, so it
     * must not be empty and selectedIndex must be a valid position, or the get calls throw.
     */
    public final List<ExploreContentModel> contents;
    public final int selectedIndex;
    public final Function1<Author, Unit> onAuthorClicked;
    public final Function1<HandbookFilterType, Unit> onSeeAllClicked;
    /**
     * Created once per item, so every bind reuses the same adapter and loadAuthors only swaps its
     * contents.
     */
    public final com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> adapter;

    public ExploreItem(List<ExploreContentModel> exploreContents, int selectedIndex,
                       Function1<? super Author, Unit> onAuthorClicked, Function1<? super HandbookFilterType, Unit> seeAllClicked) {
        super();

        Intrinsics.checkNotNullParameter(exploreContents, "exploreContents");
        Intrinsics.checkNotNullParameter(onAuthorClicked, "onAuthorClicked");
        Intrinsics.checkNotNullParameter(seeAllClicked, "seeAllClicked");

        this.contents = exploreContents;
        this.selectedIndex = selectedIndex;
        this.onAuthorClicked = (Function1<Author, Unit>) onAuthorClicked;
        this.onSeeAllClicked = (Function1<HandbookFilterType, Unit>) seeAllClicked;

        this.adapter = new com.xwray.groupie.GroupAdapter<>();
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");

        final View view = holder.itemView;

        // Authors are loaded into the shared adapter before it is attached further down, so the
        // list shows the selected section as soon as it appears.
        loadAuthors(this.selectedIndex);

        Group group = view.findViewById(ViewIds.groupPagesAllowed);
        Intrinsics.checkNotNullExpressionValue(group, "groupPagesAllowed");
        // The count decides this group's visibility and, below, the background colour. For
        // example, one section gives the primary background and three give the secondary one.
        app.util.ViewUtils.setVisible(group, this.contents.size() > 1, 0, 2);

        int backgroundColor = androidx.core.content.ContextCompat.getColor(view.getContext(), this.contents.size() > 1 ?
                R.color.colorBackgroundSecondary : R.color.colorBackgroundPrimary);
        view.setBackgroundColor(backgroundColor);

        Intrinsics.checkNotNullExpressionValue(view, "this");
        ((ChipGroup) view.findViewById(ViewIds.cgContentFilters))
                .removeAllViews();

        Group groupPagesAllowed = (Group)view.findViewById(ViewIds.groupPagesAllowed);
        Intrinsics.checkNotNullExpressionValue(groupPagesAllowed, "groupPagesAllowed");

        // The chip colour is read from the group's visibility as it stands after the setVisible
        // call, not from the section count.
        int colorType = groupPagesAllowed.getVisibility() == View.VISIBLE ?
                R.color.selector_chip_target_primary : R.color.selector_chip_target;

        int index = 0;
        for (ExploreContentModel exploreContent : this.contents) {
            int i = index++;

            // The counter only turns negative after wrapping past Integer.MAX_VALUE, and then
            // Kotlin's index-overflow error is raised.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ExploreContentModel exploreContentItem = exploreContent;

            ChipGroup cgContentFilters = view.findViewById(ViewIds.cgContentFilters);
            Intrinsics.checkNotNullExpressionValue(cgContentFilters, "cgContentFilters");
            HandbookFilterType handbookFilterType = exploreContentItem.filter;
            // One chip is checked when selectedIndex is in range; with selectedIndex 1 and three
            // sections, only the middle chip is.
            boolean isChecked = i == this.selectedIndex;
            ChipGroup chipGroup = cgContentFilters;

            Context chipContext = chipGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(chipContext, "context");
            Chip chip = new Chip(chipContext, null, R.attr.CustomChipChoiceStyle);
            chip.setText(handbookFilterType.getLabel());
            chip.setTag(handbookFilterType);
            chip.setTag(handbookFilterType);

            chip.setChipBackgroundColorResource(colorType);

            // Chips are appended in contents order, so a chip's child index equals its section
            // index, which FilterSelectListener relies on.
            chipGroup.addView(chip);
            chip.setChecked(isChecked);
        }

        ((ChipGroup) view.findViewById(ViewIds.cgContentFilters)).setOnCheckedChangeListener(new FilterSelectListener(view, this));

        setSeeAllLabel(view, this.selectedIndex);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.rvAuthors);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvAuthors");

        Context context = recyclerView.getContext();

        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));

        // A recycled view keeps the decoration from its last bind; removing the first one before
        // adding a new spacing decoration stops gaps from adding up.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        RecyclerView authorListView = recyclerView;
        Context feedRecyclerContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(feedRecyclerContext, "context");

        Integer feedLogbooksSpacing = R.dimen.feed_logbooks_spacing;

        authorListView.addItemDecoration(new SpacingDecoration(feedRecyclerContext, null, feedLogbooksSpacing, false, false, 24));

        authorListView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new ExploreItemClickListener(this, recyclerView));

        ((Button) view.findViewById(ViewIds.btnSeeAll)).setOnClickListener(new ChipFilterClickListener(view, this));
    }

    public final void loadAuthors(int selectedIndex) {
        // Case-insensitive check, so a filter value of "Rating" or "RATING" also turns on the
        // rating flag passed to every AuthorPageItem.
        boolean isRating = StringsKt.equals(this.contents.get(selectedIndex).filter.getValue(), "rating", true);

        com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> mAdapter = this.adapter;
        Iterable iterable = this.contents.get(selectedIndex).authors;

        // Pre-sized to the author count, or to 10 when the iterable is not a Collection.
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object o : iterable) {
            list.add(new AuthorPageItem((Author) o, isRating));
        }

        // Replaces the adapter's items with one AuthorPageItem per author of the chosen section.
        mAdapter.update(list);
    }

    /**
     * Sets the button text from the section at index; called from bind with selectedIndex and from
     * FilterSelectListener with the tapped chip's position.
     */
    public final void setSeeAllLabel(View view, int index) {
        Button btnSeeAll = view.findViewById(ViewIds.btnSeeAll);
        Intrinsics.checkNotNullExpressionValue(btnSeeAll, "btnSeeAll");

        btnSeeAll.setText(this.contents.get(index).paginationButtonLabel);
    }

    @Override
    public int getLayout() {
        return R.layout.item_explore_content;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Only the sections are compared, so two items that differ just in selectedIndex or
        // callbacks count as the same content.
        return other instanceof ExploreItem && Intrinsics.areEqual(((ExploreItem) other).contents, this.contents);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Identity uses the same sections comparison, so a row whose sections changed is treated
        // as a different row, not an update of the old one.
        return other instanceof ExploreItem && Intrinsics.areEqual(((ExploreItem) other).contents, this.contents);
    }
}

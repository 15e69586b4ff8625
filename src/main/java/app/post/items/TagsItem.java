/*
 * Groupie row that shows a post's tags as Material chips in a ChipGroup and passes chip taps to an
 * optional callback through TagClickListener. bind adds one chip per tag and unbind removes them
 * all. Each bind therefore needs an unbind before the view is bound again, or chips pile up.
 */
package app.post.items;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valravel.domain.model.tags.Tag;
import com.valravel.motority.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;

public final class TagsItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final List<Tag> tags;
    public final Function1<? super Tag, Unit> onTagClick;

    public TagsItem(List<Tag> tags, Function1<? super Tag, Unit> onTagClick){
        this.tags = tags;
        this.onTagClick = onTagClick;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        View view = blockViewHolder.itemView;
        // An empty list leaves the group without chips, and each chip is created in code.
        for (Tag tag : this.tags) {
            Chip chip = new Chip(view.getContext(), null);
            chip.setText(tag.name);
            chip.setCheckable(false);
            // setOnClickListener below makes a view clickable again, so the chip still responds to
            // taps despite this call.
            chip.setClickable(false);
            chip.setCloseIconVisible(false);
            chip.setEnabled(true);
            chip.setTextAppearanceResource(R.style.chipTextAppearance);
            chip.setChipBackgroundColorResource(R.color.colorFill2);
            chip.setOnClickListener(new TagClickListener(this, tag));
            ((ChipGroup) view.findViewById(ViewIds.cgTags)).addView(chip);
        }
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> itemBlock) {
        return (itemBlock instanceof TagsItem) && Intrinsics.areEqual(((TagsItem) itemBlock).tags, this.tags);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> itemBlock) {
        // Identity and content both use list equality, so a changed tag list counts as a different
        // item, not an updated one.
        return (itemBlock instanceof TagsItem) && Intrinsics.areEqual(((TagsItem) itemBlock).tags, this.tags);
    }

    @Override
    public int getLayout() {
        return R.layout.item_tags;
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        View view = blockViewHolder.itemView;
        // Without clearing the group, a recycled row would keep the previous post's chips and show
        // them beside the new ones.
        super.unbind(blockViewHolder);
        ((ChipGroup) view.findViewById(ViewIds.cgTags)).removeAllViews();
    }
}

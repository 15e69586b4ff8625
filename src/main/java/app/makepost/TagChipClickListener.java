/*
 * Adds a tag picked from the suggestion list to the post. A TagItem click is checked against the
 * tags already in the presenter's post builder; when accepted, a removable chip is added to the
 * tag chip group and the tag is recorded through MakePostAdditionalFragment.addTag.
 */
package app.makepost;

import android.view.View;

import app.ui.ids.ViewIds;
import app.ui.tags.TagItem;
import com.google.android.material.chip.ChipGroup;
import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;

public final class TagChipClickListener implements com.xwray.groupie.OnItemClickListener {
    public final MakePostAdditionalFragment fragment;

    public TagChipClickListener(MakePostAdditionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        // Clicks on any other item type do nothing.
        if (item instanceof TagItem) {
            MakePostAdditionalPresenter presenter = this.fragment.getPresenter();
            String tag = ((TagItem) item).tag.name;
            // a tag is added once and at most five tags are allowed
            boolean isAddTag = !presenter.getPostBuilder().tags.contains(tag) && presenter
                .getPostBuilder()
                .tags
                .size()
                < 5;
            // Example: with five tags already set, size 5 is not below 5, so a sixth pick is
            // dropped; a name already in the list is dropped even when there is room.
            if (isAddTag) {
                MakePostAdditionalFragment currentFragment = this.fragment;
                // The chip group is looked up through the fragment's cached-view lookup on each
                // accepted click.
                ChipGroup cgTags = (ChipGroup)currentFragment.findCachedView(ViewIds.cgTags);
                // The removal lambda passes the removed name to the presenter's removeTag and
                // returns Unit, as the Kotlin function type needs.
                currentFragment.addChip(cgTags, ((TagItem) item).tag.name,
                        removed -> { this.fragment.getPresenter().removeTag(removed); return kotlin.Unit.INSTANCE; });
                MakePostAdditionalFragment.addTag(this.fragment, ((TagItem) item).tag.name);
            }

        }
    }
}

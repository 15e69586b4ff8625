package app.makepost;

import android.view.View;

import app.ui.ids.ViewIds;
import app.ui.tags.TagListItem;
import com.google.android.material.chip.ChipGroup;
import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment$setListeners$1$1;

/**
 * Adds a clicked suggestion as a chip and to the post's tags; other item types are ignored.
 */
public final class TagChipClickListener implements com.xwray.groupie.OnItemClickListener {
    public final MakePostAdditionalFragment fragment;

    public TagChipClickListener(MakePostAdditionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        if (item instanceof TagListItem) {
            MakePostAdditionalPresenter presenter = this.fragment.getPresenter();
            String tag = ((TagListItem) item).tag.name;
            // a tag is added once and at most five tags are allowed
            boolean isAddTag = !presenter.getPostBuilder().tags.contains(tag) && presenter
                .getPostBuilder()
                .tags
                .size()
                < 5;
            if (isAddTag) {
                MakePostAdditionalFragment currentFragment = this.fragment;
                ChipGroup cgTags = (ChipGroup)currentFragment.findCachedView(ViewIds.cgTags);
                // The chip is added before addTag, and only together with it, so chips and stored
                // tags stay in step.
                currentFragment.addChip(cgTags, ((TagListItem) item).tag.name,
                        new MakePostAdditionalFragment$setListeners$1$1(this));
                MakePostAdditionalFragment.addTag(this.fragment, ((TagListItem) item).tag.name);
            }

        }
    }
}

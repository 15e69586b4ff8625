/*
 * Adds a clicked tag's name to the presenter's selectedTags, capped at five distinct names, and
 * pushes the updated list to the view state.
 */
package app.navigation.settings;

import android.view.View;

import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;

import app.ui.mvp.views.TagsView;
import app.ui.tags.TagItem;

public final class SelectTagsPresetTagClickListener implements com.xwray.groupie.OnItemClickListener {

    public final SelectTagsPresetFragment fragment;

    public SelectTagsPresetTagClickListener(SelectTagsPresetFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof TagItem) {
            SelectTagsPresetPresenter presenter = fragment.getPresenter();
            String name = ((TagItem) item).tag.name;
            if (presenter == null) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "tag");
            // With five names already chosen, or with the name already present, the click is
            // ignored and the view is not refreshed; for example, a sixth name or a repeat of the
            // second leaves the list as it was.
            if (presenter.selectedTags.size() < 5 && !presenter.selectedTags.contains(name)) {
                presenter.selectedTags.add(name);
                ((TagsView) presenter.getViewState()).refreshTags(presenter.selectedTags);
            }
        }
    }
}

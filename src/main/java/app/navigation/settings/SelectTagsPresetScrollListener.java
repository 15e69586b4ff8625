/*
 * Drives paging for the tag preset screen from a RecyclerView scroll listener. When onLoadMore
 * fires, the fragment's selected-tags adapter is reset to a single PaginationItem. The presenter
 * then either loads more tags or has its view hide pagination loading, depending on the page
 * counters in its searchState.
 */
package app.navigation.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;

import app.tag.list.TagsList;
import r.a.a.d.tagfilter.TagFilterState;
import app.ui.adapter.pagination.PaginationItem;
import app.ui.mvp.views.TagsView;
import app.ui.scroll.EndlessRecyclerOnScrollListener;

public final class SelectTagsPresetScrollListener extends EndlessRecyclerOnScrollListener {

    public final SelectTagsPresetFragment fragment;

    public SelectTagsPresetScrollListener(RecyclerView rv, RecyclerView.LayoutManager layout, SelectTagsPresetFragment fragment) {
        super(layout);
        this.fragment = fragment;
    }

    @Override public void onScrollPositionChanged(int visibleItemCount, int totalItemCount, int firstVisibleItem) {}

    @Override public void onLoadMore(int current_page, int lastPosition) {
        fragment.selectedTagsAdapter.clear();
        fragment.selectedTagsAdapter.add(new PaginationItem());

        SelectTagsPresetPresenter presenter = fragment.getPresenter();
        TagFilterState state = presenter.searchState;
        TagsList list = state.tagSelector;
        // Load the next page only while more pages remain
        boolean allowLoad = list != null && list.lastPage > list.currentPage;
        if (allowLoad) {
            presenter.loadTags();
        } else {
            ((TagsView) presenter.getViewState()).hidePaginationLoading();
        }
    }
}

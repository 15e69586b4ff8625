/*
 * Handbook selection presenter for HandbookGeneration items shown in a RegionView, backed by one
 * PostList created together with the presenter.
 */
package r.a.a.e.b.handbook;

import app.author.profile.RegionView;
import app.handbook.HandbookGeneration;
import app.handbook.lists.PostList;
import app.handbook.paging.PagedSource;

import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter;

import kotlin.collections.EmptyList;

public final class ProvidersPresenter extends BaseHandbookSelectPresenter<HandbookGeneration, RegionView> {

    public final PostList dataSource = new PostList();

    /**
     * Returns the same PostList on every call, so any state kept in it lasts as long as the
     * presenter.
     */
    @Override
    public PagedSource<HandbookGeneration> getItemSource() {
        return dataSource;
    }

    @Override
    public Object getNextItems(kotlin.coroutines.Continuation continuation) {

        // Returns the empty list at once instead of suspending, so each fetch completes with no
        // items.
        return EmptyList.INSTANCE;

    }
}

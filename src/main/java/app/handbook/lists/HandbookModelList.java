package app.handbook.lists;

import java.util.ArrayList;
import java.util.List;

import com.valravel.domain.model.handbook.HandbookModel;

import app.handbook.HandbookModelPage;
import app.handbook.paging.PagedSource;

/**
 * Paging state lives in pagination. Because clear drops it, hasMore stays false until a new page
 * is set.
 */
public final class HandbookModelList implements PagedSource<HandbookModel> {
    public List<HandbookModel> models = new ArrayList();
    public HandbookModelPage pagination;
    public String title;

    @Override // app.handbook.paging.PagedSource
    public boolean hasMore() {
        HandbookModelPage handbookModelPage = this.pagination;
        return handbookModelPage != null && handbookModelPage.totalPages > handbookModelPage.page;
    }

    @Override // app.handbook.paging.PagedSource
    public void clear() {
        this.models.clear();
        this.pagination = null;
    }

    @Override // app.handbook.paging.PagedSource
    public List<HandbookModel> getItems() {
        return this.models;
    }
}

/*
 * Declares the handbook screen's view contract: on top of PostListView it adds calls to show
 * author lists, filter choices and an empty state.
 */
package app.handbook.view;

import app.handbook.HandbookFeedFilters;
import app.base.view.PostListView;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.handbook.HandbookFilterType;

import java.util.List;

public interface HandbookView extends PostListView {

    void updateLogbooks(List<Author> items);

    void updateFilters(HandbookFeedFilters filters, HandbookFilterType type);

    void showNoItemsLayout();

}

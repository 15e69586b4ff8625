/*
 * Adds to NavigableErrorView a single method taking a list of HandbookCategory values.
 */
package app.ui.mvp.views;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.handbook.HandbookCategory;

import java.util.List;

public interface HandbookView extends NavigableErrorView {
    void updateCategories(List<HandbookCategory> list);
}

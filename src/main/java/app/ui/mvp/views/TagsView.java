/*
 * Declares the tags screen's calls: loading indicators, a save dialog, and list updates from tag
 * names or Tag objects.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.tags.Tag;

import app.base.view.NavigableErrorView;

import java.util.List;

public interface TagsView extends NavigableErrorView {
    void hidePaginationLoading();

    void hideSaveDialog();

    void hideTagsLoading();

    void refreshTags(List<String> list);

    void showSaveDialog();

    void showTagsLoading();

    void updateTags(List<Tag> list);
}

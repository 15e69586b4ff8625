/*
 * Adds four calls to NavigableErrorView; TagsPresenter records each as a command and forwards it.
 */
package app.drafts.presentation;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.tags.Tag;

import java.util.List;

public interface TagsView extends NavigableErrorView {

	void refreshTags();

	void updateTags(List<Tag> tags);

	void showTagsLoading();

	void hideTagsLoading();
}

/*
 * Extends LoadingView with one call that hands over a list of Tag objects.
 */
package app.posts.view.state;

import app.base.view.LoadingView;
import com.valravel.domain.model.tags.Tag;

import java.util.List;

public interface TagListView
    extends LoadingView {

    void updateTags(List<Tag> tagList);
}

/*
 * View contract for showing a post from a PostBuilder snapshot and its Author, beside inherited
 * navigation and error calls.
 */
package app.drafts.presentation;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.presentation.utils.makepost.PostBuilder;
import app.base.view.NavigableErrorView;

public interface PostCreationView extends NavigableErrorView {

    void showPost(PostBuilder.Snapshot action, Author author);
}

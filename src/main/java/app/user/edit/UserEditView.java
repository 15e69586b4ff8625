/*
 * Declares the user-edit calls on a view: showing an author and a list of channels, on top of
 * NavigableErrorView.
 */
package app.user.edit;

import com.valravel.domain.model.author.Author;

import java.util.List;

import app.base.view.NavigableErrorView;

public interface UserEditView extends NavigableErrorView {
    void updateUser(Author user);

    @Override
    void navigateUp();

    void updateChannels(List<Author> channels);
}

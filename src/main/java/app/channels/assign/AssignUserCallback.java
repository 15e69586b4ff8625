/*
 * Reports a user-assignment dialog's outcome: confirmation, removal or dismissal.
 */
package app.channels.assign;

import com.valravel.domain.model.author.Author;

public interface AssignUserCallback {
    void onUserConfirmed(Author user);

    void onUserRemoved(Author user);

    void onDismissed();
}

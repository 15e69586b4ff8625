/*
 * Handles clicks inside an AssignActionsDialog and picks the action from the kind passed to the
 * constructor. Kind 0 reports the dialog's user as removed through its callback. Kind 1 opens an
 * AssignAdminDialog that carries the same user and callback. Both paths read the owner's user and
 * callback fields and throw if either is unset. The last step of both is to dismiss the owner
 * dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.valravel.domain.model.author.Author;

import app.channels.assign.AssignActionsDialog;
import app.channels.assign.AssignAdminDialog;
import app.channels.assign.AssignUserCallback;

public final class AuthorCallbackClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 removes the user and 1 opens the admin dialog. Any other value makes
     * onClick throw a NullPointerException.
     */
    public final int kind;
    /**
     * Must be an AssignActionsDialog, because both kinds cast it to that type before reading user
     * and callback.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            AssignActionsDialog fragment = (AssignActionsDialog) this.owner;
            Author author = fragment.user;
            // An unset user throws UninitializedPropertyAccessException naming "user" before
            // anything is shown or dismissed.
            if (author == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
            AssignUserCallback callback = fragment.callback;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            Intrinsics.checkNotNullParameter(author, "user");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The new dialog is handed the same user and callback objects that the owner dialog
            // holds.
            AssignAdminDialog dialog = new AssignAdminDialog();
            dialog.user = author;
            dialog.callback = callback;
            // The confirmation dialog is shown with the parent fragment manager, and dismiss is
            // called only after that.
            dialog.show(fragment.getParentFragmentManager(), null);
            ((AssignActionsDialog) this.owner).dismiss();
            return;
        }
        AssignActionsDialog fragment = (AssignActionsDialog) this.owner;
        AssignUserCallback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        Author author = fragment.user;
        if (author == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // The callback runs before dismiss. The null checks are the same as in kind 1, in the
        // opposite order.
        callback.onUserRemoved(author);
        ((AssignActionsDialog) this.owner).dismiss();
    }

    public AuthorCallbackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

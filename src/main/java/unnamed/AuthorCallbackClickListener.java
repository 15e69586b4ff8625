package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.valravel.domain.model.author.Author;

import app.main.client.ui.screens.channels.options.AuthorOptionsCallback;
import app.main.client.ui.screens.channels.options.AuthorOptionsDialogFragment;
import app.main.client.ui.screens.channels.options.ConfirmAuthorDialogFragment;

/**
 * Click handler for the author options dialog. Kind 0 passes the author to the callback, and kind
 * 1 opens a confirmation dialog with the same author and callback. Other kinds throw.
 */
public final class AuthorCallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            AuthorOptionsDialogFragment fragment = (AuthorOptionsDialogFragment) this.owner;
            Author author = fragment.author;
            // Author and callback must already be set on the fragment. A missing one throws
            // instead of opening a half-filled dialog.
            if (author == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
            AuthorOptionsCallback callback = fragment.callback;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            Intrinsics.checkNotNullParameter(author, "user");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ConfirmAuthorDialogFragment dialog = new ConfirmAuthorDialogFragment(null);
            dialog.author = author;
            dialog.callback = callback;
            // The confirmation dialog is shown with the parent fragment manager, and dismiss is called
            // only after that.
            dialog.show(fragment.getParentFragmentManager(), null);
            ((AuthorOptionsDialogFragment) this.owner).dismiss();
            return;
        }
        AuthorOptionsDialogFragment fragment = (AuthorOptionsDialogFragment) this.owner;
        AuthorOptionsCallback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        Author author = fragment.author;
        if (author == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // The callback runs before F2. The null checks are the same as in kind 1, in the opposite
        // order.
        callback.onAuthorSelected(author);
        ((AuthorOptionsDialogFragment) this.owner).dismiss();
    }

    public AuthorCallbackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

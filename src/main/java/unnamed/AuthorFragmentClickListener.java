/*
 * Sends a click to one of four BaseAuthorFragment actions chosen by kind. Kind 0 follows the
 * author, 1 calls setupListeners, 2 asks for storage permission and then picks a cover, and 3
 * handles an avatar click.
 */
package unnamed;

import android.view.View;

import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment;

public final class AuthorFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Kind 2 passes pickCover as a callback to requestStoragePermission together with
                // coverPermissionLauncher, so this listener never opens the picker directly.
                if (kind != 2) {
                    if (kind != 3) {
                        // Kinds outside 0 to 3 reach here and throw a NullPointerException.
                        throw null;
                    }
                    ((BaseAuthorFragment) owner).avatarClicked();
                    return;
                }
                ((BaseAuthorFragment) owner).requestStoragePermission(() -> { ((BaseAuthorFragment) owner).pickCover(); return kotlin.Unit.INSTANCE; }, ((BaseAuthorFragment) owner).coverPermissionLauncher);
                return;
            }
            ((BaseAuthorFragment) owner).setupListeners();
            return;
        }
        ((BaseAuthorFragment) owner).onFollowClicked();
    }

    public AuthorFragmentClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.quabetix.repost.MakeRepostFragmentArgs;
import app.ui.search.QueryCallback;
import app.ui.search.ShareDialogFragment;
import com.valravel.domain.model.posts.Post;
import com.valravel.motority.R;

/**
 * Click handler for the share dialog. Kind 0 copies the post link, 1 shares it and 2 opens a
 * repost of it. Each dismisses the dialog afterwards; other kinds throw.
 */
public final class PostActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // The repost screen gets the post with false as its second argument. Navigation
                // happens before the dialog is dismissed.
                MakeRepostFragmentArgs args = new MakeRepostFragmentArgs(((ShareDialogFragment) this.owner).post, false);
                NavHostFragment.findNavController((ShareDialogFragment) this.owner).navigate(R.id.makeRepostFragment, args.toBundle(), null);
                ((ShareDialogFragment) this.owner).dismiss();
                return;
            }
            ShareDialogFragment fragment = (ShareDialogFragment) this.owner;
            QueryCallback listener = fragment.listener;
            // Listener and post must both be set. Either one missing throws before anything is
            // shared.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            Post post = fragment.post;
            if (post == null) {
                Intrinsics.throwUninitializedPropertyAccessException("post");
                throw null;
            }
            listener.shareUrl(post.url);
            ((ShareDialogFragment) this.owner).dismiss();
            return;
        }
        ClipboardManager manager = ContextCompat.getSystemService(((ShareDialogFragment) this.owner).requireContext(), ClipboardManager.class);
        // Without a clipboard service the copy is skipped, but the dialog is still dismissed.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("Motority", ((ShareDialogFragment) this.owner).post.url));
        }
        ((ShareDialogFragment) this.owner).dismiss();
    }

    public PostActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

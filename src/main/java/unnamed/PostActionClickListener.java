package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.quabetix.repost.MakeRepostFragmentArgs;
import app.ui.search.QueryCallback;
import app.ui.search.ShareDialogFragment;
import com.valravel.domain.model.posts.Post;
import com.valravel.motority.R;

/**
 * Click handler for the share dialog. Kind 0 copies the post link, 1 shares it and 2 opens a
 * repost of it. Each calls F2 afterwards; other kinds throw.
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
                // happens before F2 is called.
                MakeRepostFragmentArgs args = new MakeRepostFragmentArgs(ShareDialogFragment.getPost((ShareDialogFragment) this.owner), false);
                f0.a.b.a.a.B((ShareDialogFragment) this.owner).g(R.id.makeRepostFragment, args.toBundle(), null);
                ((ShareDialogFragment) this.owner).F2();
                return;
            }
            ShareDialogFragment fragment = (ShareDialogFragment) this.owner;
            QueryCallback listener = fragment.listener;
            // Listener and post must both be set. Either one missing throws before anything is
            // shared.
            if (listener == null) {
                k0.k.b.g.m("listener");
                throw null;
            }
            Post post = fragment.post;
            if (post == null) {
                k0.k.b.g.m("post");
                throw null;
            }
            listener.shareUrl(post.url);
            ((ShareDialogFragment) this.owner).F2();
            return;
        }
        ClipboardManager manager = g0.i.f.a.h(((ShareDialogFragment) this.owner).requireContext(), ClipboardManager.class);
        // Without a clipboard service the copy is skipped, but F2 is still called.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("Motority", ShareDialogFragment.getPost((ShareDialogFragment) this.owner).url));
        }
        ((ShareDialogFragment) this.owner).F2();
    }

    public PostActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

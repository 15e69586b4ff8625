/*
 * Lets the user pick the author a post is made as from a list of items: a click on an avatar item
 * updates the presenter's post builder and view, and clicks on other item types are ignored.
 */
package app.makepost;

import android.view.View;

import app.drafts.presentation.DraftView;
import app.post.items.AuthorAvatarItem;
import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

/**
 * Handles author avatar clicks only. It sets the post author, shows that author's data, then hides
 * the post-as bar.
 */
public final class MakePostItemClickListener implements com.xwray.groupie.OnItemClickListener {
    public final MakePostFragment fragment;

    public MakePostItemClickListener(MakePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        // Items of any other type fall through with no effect.
        if (item instanceof AuthorAvatarItem) {
            MakePostPresenter presenter = this.fragment.getPresenter();
            // The author is stored in the post builder first, so the draft holds the choice before
            // the view is updated.
            presenter.getPostBuilder().author = ((AuthorAvatarItem)item).author;
            ((DraftView)presenter.getView()).showUserData(((AuthorAvatarItem)item));
            // Hidden last, after the pick has been stored and shown.
            this.fragment.hidePostAsBar();
        }
    }
}

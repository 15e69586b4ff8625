package unnamed;

import android.view.View;

import app.post.items.PostItem;

/**
 * Click handler on a post item. Kind 0 shares the post and 1 opens its comments, both passing extra
 * to the owner's listener. Other kinds throw.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((PostItem) owner).listener.onCommentsClicked((PostItem) extra);
            return;
        }
        ((PostItem) owner).listener.onShareClicked((PostItem) extra);
    }

    public ItemActionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}

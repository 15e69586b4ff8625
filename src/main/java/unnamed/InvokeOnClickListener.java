/*
 * Forwards a click on a DraftPostItem to one of its two callbacks and passes the item's draft.
 * Kind 0 requests removal, kind 1 selects the draft, and any other kind throws.
 */
package unnamed;

import android.view.View;

import app.post.items.DraftPostItem;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a DraftPostItem, and its callbacks and draft are read at click time.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            DraftPostItem item = (DraftPostItem) this.owner;
            item.onDraftSelected.invoke(item.draft);
            return;
        }
        DraftPostItem item = (DraftPostItem) this.owner;
        item.onRemoveRequested.invoke(item.draft);
    }

    public InvokeOnClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Turns a click on the link's remove button into a call of the owning MakePostLinkItem's
 * onRemoveCallback, with no arguments.
 */
package app.feed.compose;

import android.view.View;

public final class LinkRemoveClickListener implements View.OnClickListener {

    public final MakePostLinkItem owner;

    public LinkRemoveClickListener(MakePostLinkItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onRemoveCallback.invoke();
    }
}

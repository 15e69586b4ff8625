/*
 * Reports a click on an interaction row's avatar by passing the interaction's author to the row's
 * InteractionListener.
 */
package feed.interaction;

import android.view.View;

public final class AvatarClickListener implements View.OnClickListener {
    public final InteractionItem item;

    public AvatarClickListener(InteractionItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.listener.onAuthorClicked(item.interaction.author);
    }
}

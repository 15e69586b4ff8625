/*
 * Routes clicks on groupie list items to an InteractionFragment. Only InteractionItem clicks reach
 * onInteractionClicked, carrying that item's interaction, and clicks on any other item type are
 * ignored. Both the item and the view argument must be non-null.
 */
package app.interaction;

import android.view.View;

import com.valravel.motority.ui.fragment.interaction.InteractionFragment;

import feed.interaction.InteractionItem;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.OnItemClickListener;

public final class InteractionItemClickListener implements OnItemClickListener {
    public final InteractionFragment fragment;

    public InteractionItemClickListener(InteractionFragment interactionFragment) {
        this.fragment = interactionFragment;
    }

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof InteractionItem) {
            fragment.onInteractionClicked(((InteractionItem) item).interaction);
        }
    }
}

/*
 * Handles a tap on the block button in one blocked-poster row. It swaps the button for a progress
 * indicator, refreshes the button from the author's current state, and then hands the author to
 * the item's onBlockClicked callback.
 */
package app.author.ui;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class BlockClickListener implements View.OnClickListener {
    public final BlockedPosterItem item;
    public final View rowView;

    public BlockClickListener(View view, BlockedPosterItem blockedPosterItem) {
        this.rowView = view;
        this.item = blockedPosterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // pbLoading goes to setVisible and btnBlock goes to hide before anything else. This
        // happens before the callback runs.
        ProgressBar progressBar = (ProgressBar) this.rowView.findViewById(ViewIds.pbLoading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbLoading");
        app.util.ViewUtils.setVisible(progressBar, false, 0, 3);
        MaterialButton materialButton = (MaterialButton) this.rowView.findViewById(ViewIds.btnBlock);
        Intrinsics.checkExpressionValueIsNotNull(materialButton, "btnBlock");
        app.util.ViewUtils.hide(materialButton);
        BlockedPosterItem blockedPosterItem = this.item;
        View view2 = this.rowView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "this");
        // The button update receives the author's isBlocked as it stands before onBlockClicked is
        // called.
        blockedPosterItem.updateBlockButton(view2, this.item.author.isBlocked);
        BlockedPosterItem blockedPosterItem2 = this.item;
        // The callback runs last and receives the author itself.
        blockedPosterItem2.onBlockClicked.invoke(blockedPosterItem2.author);
    }
}

/*
 * On a follow-button click, swaps the button for the loading bar, restyles the row's follow state
 * as the opposite of the captured flag, and then passes the row's author to the item's callback.
 * It is created by ChannelItem.bind with the row view and the state at that bind.
 */
package app.feed.channel;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class FollowClickListener implements View.OnClickListener {
    public final ChannelItem channelItem;
    public final View itemView;
    /**
     * Follow state at the bind that created this listener; it is not updated after a click, so a
     * second click before the next bind restyles to the same value.
     */
    public final boolean subscribed;

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar = (ProgressBar) this.itemView.findViewById(ViewIds.pbLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewUtils.setVisible(progressBar, false, 0, 3);
        MaterialButton materialButton = (MaterialButton) this.itemView.findViewById(ViewIds.btnFollow);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
        ViewUtils.hide(materialButton);
        ChannelItem channelItem2 = this.channelItem;
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "this");
        // Show the toggled state right away, before the callback completes
        channelItem2.bindFollowState(view2, !this.subscribed);
        // Called without a null check; ChannelItem attaches this listener only after checking that
        // its callback is non-null.
        this.channelItem.onClickCallback.invoke(this.channelItem.author);
    }

    public FollowClickListener(boolean subscribed, View view, ChannelItem item) {
        this.subscribed = subscribed;
        this.itemView = view;
        this.channelItem = item;
    }
}

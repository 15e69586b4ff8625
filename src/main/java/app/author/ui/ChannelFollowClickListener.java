/*
 * Handles a tap on a channel row's follow button. It applies ViewUtils.setVisible to pbLoading,
 * restyles btnFollow through ChannelItem.updateFollowButton and applies ViewUtils.hide to
 * btnFollow. Only then does it pass the item's author to onFollowClicked. The row view and item
 * are captured at construction, so the listener acts on the row it was attached to in
 * ChannelItem.bind.
 */
package app.author.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.ui.ids.ViewIds;
import app.util.ViewUtils;

/**
 * Follow button click listener.
 */
public final class ChannelFollowClickListener implements View.OnClickListener {

    public final View rowView;
    public final ChannelItem channelItem;

    /**
     * Constructor.
     *
     * @param rowView     Row view.
     * @param channelItem Channel item.
     */
    public ChannelFollowClickListener(View rowView, ChannelItem channelItem) {
        this.rowView = rowView;
        this.channelItem = channelItem;
    }

    @Override
    public final void onClick(View view) {
        final ProgressBar progressBar = (ProgressBar) this.rowView.findViewById(ViewIds.pbLoading);
        ViewUtils.setVisible(progressBar, false, 0, 3);

        final ChannelItem channelItem1 = this.channelItem;
        final View rowView = this.rowView;
        channelItem1.updateFollowButton(rowView);

        final MaterialButton followButton = (MaterialButton) this.rowView.findViewById(ViewIds.btnFollow);
        ViewUtils.hide(followButton);

        final ChannelItem channelItem2 = this.channelItem;
        // The callback runs last, after every view change above, and receives the author held by
        // the item at tap time.
        channelItem2.onFollowClicked.invoke(channelItem2.author);
    }
}

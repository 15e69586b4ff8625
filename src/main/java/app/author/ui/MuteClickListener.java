/*
 * Handles a tap on a muted poster row's mute button. It applies ViewUtils.setVisible to pbLoading
 * and ViewUtils.hide to btnMute, then restyles the button from the author's current isMuted flag
 * through updateMuteButton. Finally it passes the author to onMuteClicked. The row view and item
 * are the ones MutedPosterItem.bind supplies at construction.
 */
package app.author.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.ui.ids.ViewIds;
import app.util.ViewUtils;

/**
 * Mute button click listener.
 */
public final class MuteClickListener implements View.OnClickListener {

    public final View rowView;
    public final MutedPosterItem muteItem;

    /**
     * Constructor.
     *
     * @param rowView  Row view.
     * @param muteItem Mute item.
     */
    public MuteClickListener(View rowView, MutedPosterItem muteItem) {
        this.rowView = rowView;
        this.muteItem = muteItem;
    }

    @Override
    public final void onClick(View view) {
        final ProgressBar progressBar = (ProgressBar) this.rowView.findViewById(ViewIds.pbLoading);
        ViewUtils.setVisible(progressBar, false, 0, 3);

        final MaterialButton muteButton = (MaterialButton) this.rowView.findViewById(ViewIds.btnMute);
        ViewUtils.hide(muteButton);

        final MutedPosterItem mutedPosterItem = this.muteItem;
        final View rowView = this.rowView;
        // The flag is read from the item's author as it is at tap time, before the callback runs.
        mutedPosterItem.updateMuteButton(rowView, this.muteItem.author.isMuted);

        final MutedPosterItem mutedPosterItem2 = this.muteItem;
        mutedPosterItem2.onMuteClicked.invoke(mutedPosterItem2.author);
    }
}

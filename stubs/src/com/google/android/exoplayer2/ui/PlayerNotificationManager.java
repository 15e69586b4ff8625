// Stand-in for ExoPlayer 2's PlayerNotificationManager (com.google.android.exoplayer2.ui, not served by Maven Central):
// only what the app calls. It posts no notification.
package com.google.android.exoplayer2.ui;

import android.content.Context;

import com.google.android.exoplayer2.Player;

/** Keeps the playback notification of the attached player. */
public class PlayerNotificationManager {
    private Player player;
    private boolean useNavigationActionsInCompactView;
    private boolean useChronometer = true;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter) {
    }

    public final void setPlayer(Player player) {
        this.player = player;
    }

    public final void setUseNavigationActionsInCompactView(boolean use) {
        useNavigationActionsInCompactView = use;
    }

    public final void setUseChronometer(boolean use) {
        useChronometer = use;
    }

    /** Describes the media item shown in the notification. */
    public interface MediaDescriptionAdapter {
    }
}

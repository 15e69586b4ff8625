/*
 * Handles audio panel and avatar clicks on a MainActivity, dispatched by kind. Kind 0 enables the
 * playback helper toggle, and kind 1 releases the navigator and hides the panel. Kinds 2 and 3 set
 * a delay on the toggle, and kind 4 reports an avatar click to the presenter. The playback kinds
 * work through the PlaybackNotificationManager returned by the presenter's getNavigator. They
 * reach the toggle only when that manager's player is null.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import navigation.AuthorNavigationView;
import app.playback.notification.PlaybackNotificationManager;
import app.playback.notification.TimedToggle;
import com.google.android.exoplayer2.Player;
import com.valravel.domain.model.author.Author;
import com.valravel.motority.presentation.MainPresenter;
import com.valravel.motority.ui.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        ((MainActivity) owner).getPresenter().onUserAvatarClick();
                        return;
                    }
                    PlaybackNotificationManager notificationManager = ((MainActivity) owner).getPresenter().getNavigator();
                    Player sessionCallback = notificationManager.player;
                    if (sessionCallback != null) {
                        Looper.myLooper();
                        throw null;
                    }
                    // 10000 + 0 is 10000, and Math.min with 0 below gives 0, so the toggle is set
                    // to a delay of 0.
                    long delay = 10000 + 0L;
                    if (sessionCallback != null) {
                        Looper.myLooper();
                        throw null;
                    }
                    long min = Math.min(delay, 0L);
                    if (notificationManager.player != null) {
                        Looper.myLooper();
                        throw null;
                    }
                    TimedToggle toggle = notificationManager.playbackHelper;
                    // A missing playbackHelper skips the update without an error.
                    if (toggle != null) {
                        toggle.setDelay(min);
                    }
                    return;
                }
                PlaybackNotificationManager notificationManager = ((MainActivity) owner).getPresenter().getNavigator();
                if (notificationManager.player != null) {
                    Looper.myLooper();
                    throw null;
                }
                // 0 - 10000 is -10000, and Math.max with 0 clamps it to 0, so this path also sets
                // a delay of 0.
                long max = Math.max(0L - 10000, 0L);
                if (notificationManager.player != null) {
                    Looper.myLooper();
                    throw null;
                }
                TimedToggle toggle = notificationManager.playbackHelper;
                if (toggle != null) {
                    toggle.setDelay(max);
                }
                return;
            }
            MainPresenter presenter = ((MainActivity) owner).getPresenter();
            // The navigator is released before the panel is hidden. The activity's
            // audioControlVisible flag is cleared last so that it matches the hidden panel.
            presenter.getNavigator().release();
            presenter.getViewState().hideAudioControlPanel();
            ((MainActivity) owner).audioControlVisible = false;
            return;
        }
        PlaybackNotificationManager notificationManager = ((MainActivity) owner).getPresenter().getNavigator();
        Player sessionCallback = notificationManager.player;
        if (sessionCallback != null) {
            Looper.myLooper();
            throw null;
        }
        if (sessionCallback != null) {
            Looper.myLooper();
            throw null;
        }
        if (sessionCallback != null) {
            TimedToggle toggle = notificationManager.playbackHelper;
            if (toggle != null) {
                toggle.getDelay();
            }
            Looper.myLooper();
            throw null;
        }
        // With no player the method falls through to here and enables the toggle if one exists.
        TimedToggle toggle = notificationManager.playbackHelper;
        if (toggle != null) {
            toggle.setEnabled(true);
        }
    }

    public MainActivityClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

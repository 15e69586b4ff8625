/*
 * Handles clicks on the VideoFragment player controls. Code 0 restores the controls when their
 * container is GONE and otherwise toggles playback. Codes 1 and 2 seek back or forward by 10
 * seconds and update the progress seek bar to match. Code 3 toggles playback. Every view is
 * fetched through the fragment's cached lookup by id.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import app.ui.ids.ViewIds;
import app.gallery.VideoFragment;

import com.valravel.motority.ui.fragment.gallery.AnimationActions;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoControlsListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public VideoControlsListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ConstraintLayout controlContainer = (ConstraintLayout) ((VideoFragment) target).findCachedView(ViewIds.controlContainer);
                Intrinsics.checkNotNullExpressionValue(controlContainer, "controlContainer");
                // When the container is GONE the steps run in this order: cancel hideAnimation,
                // call setVisible on the container, run runMainUiAnimation with SHOW and false,
                // start hideAnimation on the container again, then run runMainUiAnimation with
                // HIDE and true. When the container is not GONE, the tap toggles playback instead.
                if (controlContainer.getVisibility() == View.GONE) {
                    ((VideoFragment) target).hideAnimation.cancel();
                    ConstraintLayout controlContainer2 = (ConstraintLayout) ((VideoFragment) target).findCachedView(ViewIds.controlContainer);
                    Intrinsics.checkNotNullExpressionValue(controlContainer2, "controlContainer");
                    ViewUtils.setVisible(controlContainer2, false, 0, 3);
                    Function2 block2 = ((VideoFragment) target).runMainUiAnimation;
                    // runMainUiAnimation is late-initialised and checked before each use, so an
                    // unset value throws before the matching invoke runs.
                    if (block2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("runMainUiAnimation");
                        throw null;
                    }
                    block2.invoke(AnimationActions.SHOW, Boolean.FALSE);
                    ((ConstraintLayout) ((VideoFragment) target).findCachedView(ViewIds.controlContainer)).startAnimation(((VideoFragment) target).hideAnimation);
                    Function2 block1 = ((VideoFragment) target).runMainUiAnimation;
                    if (block1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("runMainUiAnimation");
                        throw null;
                    }
                    block1.invoke(AnimationActions.HIDE, Boolean.TRUE);
                } else {
                    VideoFragment.togglePlayback(((VideoFragment) target));
                }
                return;
            }
            case 1: {
                VideoView videoView = (VideoView) ((VideoFragment) target).findCachedView(ViewIds.videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                // Example: at 25,000 ms the new position is 15,000 ms and the seek bar gets 15. At
                // 4,000 ms it is -6,000, which is passed to seekTo unchanged, and -6 goes to
                // setProgress, because no lower bound is applied here.
                int current = videoView.getCurrentPosition() - (int) TimeUnit.SECONDS.toMillis(10);
                ((VideoView) ((VideoFragment) target).findCachedView(ViewIds.videoView)).seekTo(current);
                SeekBar seekBar = (SeekBar) ((VideoFragment) target).findCachedView(ViewIds.sbVideoProgress);
                Intrinsics.checkNotNullExpressionValue(seekBar, "sbVideoProgress");
                // The seek bar works in whole seconds: milliseconds are divided by 1000 and
                // truncated, so 15,500 ms gives 15.
                seekBar.setProgress(current / 1000);
                return;
            }
            case 2: {
                VideoView videoView = (VideoView) ((VideoFragment) target).findCachedView(ViewIds.videoView);
                Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                // Example: 25,000 ms becomes 35,000 ms and the seek bar gets 35. No upper bound is
                // applied here, so near the end the value can pass the video length.
                int current = videoView.getCurrentPosition() + (int) TimeUnit.SECONDS.toMillis(10);
                ((VideoView) ((VideoFragment) target).findCachedView(ViewIds.videoView)).seekTo(current);
                SeekBar seekBar = (SeekBar) ((VideoFragment) target).findCachedView(ViewIds.sbVideoProgress);
                Intrinsics.checkNotNullExpressionValue(seekBar, "sbVideoProgress");
                seekBar.setProgress(current / 1000);
                return;
            }
            case 3: {
                // This is the same playback toggle that code 0 uses when the controls are not
                // GONE.
                VideoFragment.togglePlayback((VideoFragment) target);
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}

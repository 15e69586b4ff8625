/*
 * Keeps a VideoFragment's video position and progress label in step with its seek bar, whose
 * progress counts seconds. Only changes made by the user move the video, while every progress
 * change, including ones set from code, rewrites the tvProgress label. Touch start and stop need
 * no handling.
 */
package app.gallery;

import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ui.ids.ViewIds;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoFragment fragment;

    public ProgressSeekBarListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The bar counts seconds, the video seeks in milliseconds
        if (fromUser) {
            ((VideoView) fragment.findCachedView(ViewIds.videoView)).seekTo(progress * 1000);
        }
        TextView view = (TextView) fragment.findCachedView(ViewIds.tvProgress);
        Intrinsics.checkNotNullExpressionValue(view, "tvProgress");
        // Example: a drag to 75 seeks the video to 75000 ms, and formatSeconds receives 75.
        view.setText(ViewUtils.formatSeconds(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}

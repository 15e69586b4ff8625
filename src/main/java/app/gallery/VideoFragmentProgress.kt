package app.gallery

import android.widget.SeekBar
import android.widget.VideoView
import app.ui.ids.ViewIds
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

// Updates the seek bar once a second while the video is playing
suspend fun VideoFragment.startListenProgress() {
    // Stops once the view is gone or playback stops. Progress is in whole seconds, e.g. 75500 ms
    // gives 75.
    while (true) {
        if (view?.findViewById<VideoView>(ViewIds.videoView)?.isPlaying == true) {
            requireView().findViewById<SeekBar>(ViewIds.sbVideoProgress).progress =
                requireView().findViewById<VideoView>(ViewIds.videoView).currentPosition / 1000
            delay(TimeUnit.SECONDS.toMillis(1))
        } else return
    }
}

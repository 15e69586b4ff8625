// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2, not served by Maven Central): only what the app calls.
package com.google.android.exoplayer2;

/** A media player the app's audio session drives. */
public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    long getCurrentPosition();

    long getDuration();

    void seekTo(long positionMs);

    void addListener(EventListener listener);

    /** Frees the player; it is not used again. */
    void release();

    /** Told about the player's state. */
    interface EventListener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}

package app.playback.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.Job

/** The app's audio session: the player, its notification and the mini-player's controls. */
class PlaybackNotificationManager(context: Context) {

    val context: Context
    val listeners: MutableList<Listener>
    var notifier: PlayerNotificationManager? = null
    var scopeJob: Job? = null
    @JvmField var player: Player? = null
    @JvmField var playbackHelper: TimedToggle? = null
    var listener: Player.EventListener? = null
    /** What the attached player plays, for the mini-player. */
    var metadata: MediaMetadataCompat? = null

    init {
        this.context = context
        val channelId = "audio_playback_channel"
        val userAgent = Util.getUserAgent(context, "Fans")
        HashMap<Any, Any>()
        // A user agent is required before the notifier is built
        if (TextUtils.isEmpty(userAgent)) {
            throw IllegalArgumentException()
        }
        context.applicationContext
        val manager = PlayerNotificationManager(
            context,
            channelId,
            198164,
            ChannelListener()
        )
        manager.setUseNavigationActionsInCompactView(true)
        manager.setUseChronometer(false)
        notifier = manager
        listeners = ArrayList()
        // NotificationChannel exists only from API 26; older versions post without a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                channelId,
                "Audio playback",
                NotificationManager.IMPORTANCE_LOW
            )
            // Low importance keeps these controls silent, and public visibility shows them on the
            // lock screen.
            channel.description = "Audio playback controls"
            channel.setShowBadge(false)
            channel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // Creating a channel whose id already exists does not reset its user settings, so this
            // can run on every construction.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun release() {
        // Throws if notifier has been set to null.
        val manager = notifier!!
        manager.setPlayer(null)
        scopeJob?.cancel(null)
        // Cleared so a repeated release skips the job.
        scopeJob = null
        player?.release()
        // The listeners are told that the session's service ended.
        for (listener in listeners) {
            listener.release()
        }
        player = null
        // Disabled before the reference is dropped.
        playbackHelper?.setEnabled(false)
        playbackHelper = null
    }

    /**
     * Attaches [player] to the session and its notification and starts it: the listeners show [metadata],
     * and the session's event listener tells them when the player starts or stops playing.
     */
    fun play(player: Player, metadata: MediaMetadataCompat?) {
        this.player = player
        this.metadata = metadata
        notifier?.setPlayer(player)
        listener = object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                for (listener in listeners) if (isPlaying) listener.startService() else listener.release()
            }
        }
        player.addListener(listener!!)
        for (listener in listeners) listener.updateMetadata(metadata)
        resume()
        listener?.onIsPlayingChanged(true)
    }

    /** Plays again; the playback helper's timer runs while playing. */
    fun resume() {
        player?.setPlayWhenReady(true)
        playbackHelper?.setEnabled(true)
    }

    fun pause() {
        player?.setPlayWhenReady(false)
        playbackHelper?.setEnabled(false)
    }

    /** Back by 10 s, not before the start. */
    fun rewind() {
        val position = Math.max((player?.currentPosition ?: 0L) - 10000, 0L)
        player?.seekTo(position)
        playbackHelper?.setDelay(position)
    }

    /** Forward by 10 s, not past the end. */
    fun fastForward() {
        val position = Math.min((player?.currentPosition ?: 0L) + 10000, (player?.duration ?: 0L).let { if (it < 0L) Long.MAX_VALUE else it })
        player?.seekTo(position)
        playbackHelper?.setDelay(position)
    }

    /** Told about the session's playback: state and metadata, and when its service starts and ends. */
    interface Listener {
        fun updatePlaybackState(playbackState: PlaybackStateCompat)
        fun updateMetadata(metadata: MediaMetadataCompat?)
        fun startService()
        fun release()
    }

    inner class ChannelListener : PlayerNotificationManager.MediaDescriptionAdapter {

    }
}

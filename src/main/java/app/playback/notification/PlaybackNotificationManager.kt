package app.playback.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import g0.y.t
import l0.a.u1.h
import l0.a.x0
import r.j.a.b.f
import r.j.a.b.g
import r.j.a.b.o.c

class PlaybackNotificationManager(context: Context) {

    val context: Context
    val listeners: MutableList<f.a>
    var notifier: c? = null
    var scopeJob: x0? = null
    var sessionCallback: g? = null
    var playbackHelper: TimedToggle? = null

    init {
        this.context = context
        val channelId = "audio_playback_channel"
        h.j
        val userAgent = r.j.a.b.q.a.f(context, "Fans")
        HashMap<Any, Any>()
        // A user agent is required before the notifier is built
        if (TextUtils.isEmpty(userAgent)) {
            throw IllegalArgumentException()
        }
        context.applicationContext
        val manager = c(
            context,
            channelId,
            198164,
            ChannelListener()
        )
        // b() runs only when a flag actually changes value.
        if (!manager.u) {
            manager.u = true
            manager.b()
        }
        if (manager.s) {
            manager.s = false
            manager.b()
        }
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
        t.o(Looper.myLooper() == Looper.getMainLooper())
        t.b(true)
        // Fails while a player is still attached to the notifier
        val attached = manager.o
        if (attached != null) {
            attached as g
            Looper.myLooper()
            throw NullPointerException()
        }
        scopeJob?.c(null)
        // Cleared so a repeated release skips the job.
        scopeJob = null
        if (sessionCallback != null) {
            Looper.myLooper()
            throw NullPointerException()
        }
        for (listener in listeners) {
            if (sessionCallback != null) {
                Looper.myLooper()
                throw NullPointerException()
            }
        }
        sessionCallback = null
        // Disabled before the reference is dropped.
        playbackHelper?.setEnabled(false)
        playbackHelper = null
    }

    inner class ChannelListener : c.c_2 {

    }
}

/*
 * Turns each incoming push message into a system notification. onMessageReceived copies the
 * message's data map into a JSONObject and parses that text with the injected adapter into
 * NotificationData. A notification is posted only when that parse succeeds and the message also
 * carries a notification part with both a title and a body. Tapping the notification opens
 * SplashActivity with the parsed data as an extra, and the channel is chosen by the data's type.
 * An image URL, if present, is loaded with Glide into a big-picture style before posting.
 */
package com.valravel.motority.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valravel.data.fcm.model.NotificationData
import com.valravel.motority.R
import com.valravel.motority.ui.activity.SplashActivity
import com.squareup.moshi.JsonAdapter
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class CustomFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * Resolved from Koin lazily, on first use inside onMessageReceived.
     */
    private val notificationDataAdapter by inject<JsonAdapter<NotificationData>>()

    override fun onMessageReceived(message: RemoteMessage) {
        val remoteData = message.data
        val json = JSONObject()
        val keys = remoteData.keys
        // Null when a value cannot be put into the JSON object
        val result: String? = run {
            for (key in keys) {
                try {
                    json.put(key, remoteData[key])
                } catch (e: JSONException) {
                    // One value that cannot be put drops the whole message, so no notification is
                    // shown.
                    return@run null
                }
            }
            json.toString()
        }
        result?.let {
            // A null result here, like a null string above, ends handling silently.
            val notificationData = notificationDataAdapter.fromJson(it)
            if (notificationData != null) {
                // From here on, it is the message's notification part, shadowing the JSON string
                // from the outer let.
                message.notification?.let {
                    if (it.body != null && it.title != null) {
                        val resultImageUri = it.imageUrl
                        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
                            val notificationIntent = Intent(this@CustomFirebaseMessagingService, SplashActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                putExtra("com.valravel.motority.ui.activity.extra.EXTRA_NOTIFICATION_DATA", notificationData)

                            }
                            // A fresh random id in 0 until Int.MAX_VALUE makes each message a
                            // separate notification rather than replacing the last one.
                            val notificationId: Int = Random.nextInt(Int.MAX_VALUE)

                            // The notification's id as request code gives each notification its
                            // own PendingIntent, so each keeps its own payload; Android 12 and
                            // later require FLAG_IMMUTABLE or FLAG_MUTABLE.
                            val pendingIntent = PendingIntent.getActivity(this@CustomFirebaseMessagingService, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            // The type supplies a string resource id, and that string names the
                            // channel; on Android 8 and later a channel with this id has to exist
                            // for the notification to appear.
                            val channelId: String = getString(notificationData.type.channelId)
                            val builder = NotificationCompat.Builder(this@CustomFirebaseMessagingService, channelId).apply {
                                setContentTitle(it.title)
                                setContentText(it.body)
                                setAutoCancel(true)
                                setSmallIcon(R.drawable.ic_notification)
                                setColor(Color.BLACK)
                                if (pendingIntent != null) {
                                    setContentIntent(pendingIntent)
                                }
                            }

                            if (resultImageUri != null) {
                                val futureTarget = Glide.with(this@CustomFirebaseMessagingService)
                                        .asBitmap()
                                        .load(resultImageUri)
                                        .submit()
                                try {
                                    // get blocks the calling thread until Glide finishes or fails;
                                    // onMessageReceived runs off the main thread, so waiting here
                                    // is allowed.
                                    futureTarget.get()
                                            .also { bitmap ->
                                                val bigPictureStyle = NotificationCompat.BigPictureStyle().also { style ->
                                                    style.bigPicture(bitmap)
                                                    // Clearing the large icon in the expanded view keeps
                                                    // the picture from showing twice; the cast selects
                                                    // the Bitmap overload.
                                                    style.bigLargeIcon(null as Bitmap?)
                                                }
                                                builder.setStyle(bigPictureStyle)
                                                builder.setLargeIcon(bitmap)
                                            }
                                } catch (e: Exception) {
                                    // On failure the notification is still posted, with text only.
                                    Timber.w(e, "Notification image could not be loaded")
                                } finally {
                                    // Runs after success or failure, releasing the bitmap target
                                    // Glide holds.
                                    Glide.with(this@CustomFirebaseMessagingService).clear(futureTarget)
                                }
                            }
                            val notification = builder.build()

                            // Posts the notification, or replaces any existing one that has the
                            // same id.
                            notify(

                                    notificationId,
                                    notification
                            )
                        }
                    }
                }

            }
        }
    }

    override fun onNewToken(token: String) {
        // The new token is only logged; it is neither stored nor sent anywhere here.
        Timber.d("Refreshed token")
    }
}

/*
 * Sets up app-wide services once per process when the application starts. onCreate runs steps in a
 * fixed order: Timber logging to Crashlytics, Koin injection, Firebase and Facebook, push token
 * storage, notification channels, Joda time, Hawk storage, then night mode. The two repositories
 * are injected lazily, so they are read only after Koin has started. Hawk is initialised before
 * the stored UI mode is read.
 */
package com.valravel.motority

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import data.notes.NotesRepository
import data.session.SessionRepository
import com.google.android.gms.tasks.TaskExecutors
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.valravel.data.fcm.enums.NotificationDataType
import com.valravel.motority.di.appModule
import com.valravel.motority.di.domainModule
import com.valravel.motority.di.networkModule
import com.valravel.motority.di.repositoryModule
import com.orhanobut.hawk.Hawk
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.runBlocking
import app.navigation.LocaleManager
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class TheApp : Application() {

    /**
     * Resolved by Koin only on first access, so reading it before startKoin would fail.
     */
    private val sessionRepository: SessionRepository by inject()
    private val notesRepository: NotesRepository by inject()

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@TheApp)
            modules(listOf(appModule, networkModule, domainModule, repositoryModule))
        }

        // Firebase's and Facebook's init providers do this where the host starts content providers;
        // a second call does nothing.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        // The token arrives asynchronously, and the listener runs on the main thread. Only a
        // successful task with a non-null token is saved to the session repository.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            if (task.isSuccessful) {
                // Any exception thrown while reading the result or saving the token is swallowed,
                // so startup continues.
                try {
                    Timber.d(task.result?.token)
                    task.result?.token?.let { token -> sessionRepository.setSessionToken(token) }
                } catch (ignored: Throwable) {
                }
            }
        }
        // Channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // One channel per NotificationDataType, using the same string resource for both its id
            // and its visible name.
            val channels = NotificationDataType.values().map { type ->
                val channelId = getString(type.channelId)
                // Importance per notification type, by declaration order
                val channelImportance = when (type.ordinal) {
                    // For example, ordinal 2 maps to high importance. A constant with ordinal 12
                    // or above throws here, so new enum entries need a branch.
                    0, 1, 5, 6, 7, 10, 11 -> NotificationManager.IMPORTANCE_LOW
                    2, 3, 4, 8, 9 -> NotificationManager.IMPORTANCE_HIGH
                    else -> throw NoWhenBranchMatchedException()
                }
                NotificationChannel(channelId, channelId, channelImportance).apply {
                    // Only high-importance channels get lights and vibration.
                    val channelEnabled = channelImportance == NotificationManager.IMPORTANCE_HIGH
                    enableLights(channelEnabled)
                    enableVibration(channelEnabled)
                }
            }
            manager.createNotificationChannels(channels)
        }
        // Install the time zone provider once and follow system time zone changes
        JodaTimeAndroid.init(this)
        Hawk.init(this).build()

        // Hawk reads the stored mode without suspending; a missing mode is passed on as -1 (follow
        // the system).
        AppCompatDelegate.setDefaultNightMode(runBlocking { notesRepository.getUiMode() ?: -1 })
    }

    /**
     * The application's base context becomes whatever LocaleManager.INSTANCE.wrapContext returns;
     * this happens before onCreate.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base))
    }

    /**
     * Verbose and debug messages are dropped, and all other priorities are logged to Crashlytics.
     * A throwable is recorded as an exception only at ERROR, so Log.WARN with a throwable keeps
     * just the message.
     */
    class CrashlyticsTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return
            FirebaseCrashlytics.getInstance().log(message)
            if (t != null && priority == Log.ERROR) FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}

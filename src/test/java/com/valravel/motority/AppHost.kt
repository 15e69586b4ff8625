package com.valravel.motority

import android.app.Activity
import android.os.Looper
import app.auth2.AuthRepository
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** The host's part of a run: the stand-in backend, the app's start through Splash, and waiting for its work. */
object AppHost {
    val backend: Backend by lazy {
        Backend.start().also { System.setProperty("motority.api.url", it.baseUrl()) }
    }

    /** Signs the test account in through the app's own repository, as the sign-in screen does. */
    fun signIn() = runBlocking {
        backend
        val auth = KoinContextHandler.get().get<AuthRepository>()
        auth.saveSession(auth.loginWithEmail(Backend.TEST_EMAIL, Backend.TEST_PASSWORD))
    }

    /** Runs SplashActivity, then the MainActivity it starts, as the launcher does. */
    fun launch(): ActivityController<MainActivity> {
        backend
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = waitFor { shadowOf(splash.get()).peekNextStartedActivity() }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** Lets the main looper and the app's background work run until [value] gives non-null (30 s at most: a loaded machine is slow). */
    fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun until(cond: () -> Boolean) = waitFor { if (cond()) true else null }
}

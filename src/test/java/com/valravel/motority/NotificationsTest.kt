package com.valravel.motority

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import app.user.settings.UserSettingsStore
import com.google.firebase.messaging.RemoteMessage
import com.valravel.motority.Ui.at
import com.valravel.motority.Ui.tab
import com.valravel.motority.Ui.tap
import com.valravel.motority.Ui.text
import com.valravel.motority.Ui.until
import com.valravel.motority.fcm.CustomFirebaseMessagingService
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.activity.SplashActivity
import com.valravel.motority.ui.fragment.auth.RegistrationFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** F7, S4-S6: interactions, deep links, push messages, notifications widget. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @After
    fun tearDown() = stopKoin()

    /** Starts the app from [intent] as the launcher or a notification tap does: Splash, then Main. */
    private fun start(intent: Intent): MainActivity {
        AppHost.backend
        KoinContextHandler.get().get<UserSettingsStore>().run { setIsOnboardingShown(true); setIsUnauthorizedOnboardingShown(true) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)).setup()
        return Robolectric.buildActivity(MainActivity::class.java, AppHost.waitFor { shadowOf(splash.get()).peekNextStartedActivity() }).setup().get()
    }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.baseUrl() + path))

    private fun newPost(n: String): String {
        val body = Ui.call(Ui.user("poster$n"), "POST", "posts", """{"title":"Linked $n","blocks":[{"type":"text","text":"x","order":0}]}""")
        return Regex("\"slug\":\"(linked-[^\"]+)\"").find(body)!!.groupValues[1]
    }

    @Test
    fun interactionsListAFollowerWhoCanBeFollowedBackAndOpened(): Unit = with(Ui) {
        val n = uid()
        call(user("fan$n"), "POST", "author/tester/subscription")
        val main = open()
        main.tab(R.id.navigation_interaction)
        main.until { main.at(R.id.navigation_interaction) && main.text("fan$n") != null }
        var row = main.text("fan$n") as View
        while (row.findViewById<View>(R.id.btnFollow) == null) row = row.parent as View
        check(row.findViewById<View>(R.id.btnFollow).isShown && !row.findViewById<View>(R.id.ivDone).isShown)
        row.findViewById<View>(R.id.btnFollow).performClick()
        AppHost.until { call(me(), "GET", "user/subscriptions").contains("\"fan$n\"") }
        main.tap("fan$n")
        main.until { main.at(R.id.user_profile_fragment) }
    }

    @Test
    fun deepLinksOpenThePostAndTheAuthor() {
        val n = Ui.uid()
        val slug = newPost(n)
        AppHost.signIn()
        val post = start(link("posts/$slug"))
        post.until { post.at(R.id.postFragment) && post.text("Linked $n") != null }
        val author = start(link("author/poster$n"))
        author.until { author.at(R.id.user_profile_fragment) }
    }

    @Test
    fun inviteLinkOpensRegistrationWithTheCodeWhenSignedOut() {
        val main = start(link("invite/CODE42"))
        main.until { main.at(R.id.registrationFragment) }
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        check((screen as RegistrationFragment).navArgs.inviteCode == "CODE42")
    }

    @Test
    fun pushMessageShowsOnItsChannelAndItsTapOpensThePost() {
        val n = Ui.uid()
        val slug = newPost(n)
        AppHost.signIn()
        val message = RemoteMessage.Builder("app@gcm.googleapis.com").addData("notification_type", "post_comment").addData("slug", slug)
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New comment").addData("gcm.n.body", "On your post").build()
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        check(manager.getNotificationChannel(shown.channelId) != null)
        val main = start(shadowOf(shown.contentIntent).savedIntent)
        main.until { main.at(R.id.postFragment) && main.text("Linked $n") != null }
    }

    @Test
    fun currentRideBannerShowsTheCarAndOpensVehicleDetails(): Unit = with(Ui) {
        call(me(), "POST", "notification/cta", """{"model":{"slug":"porsche-cayman"}}""")
        val main = open()
        main.until { main.text("Cayman") != null }
        main.tap("Cayman")
        main.until { main.at(R.id.vehicleDetailsFragment) }
    }
}

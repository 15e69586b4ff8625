/*
 * Covers entering the app by deep link and push message, as well as the interactions and banners
 * fed from the server, under Robolectric at a phone screen size. start launches SplashActivity
 * with the given intent and builds MainActivity from whatever Splash started, so tests get the
 * same routing a launcher or notification tap would. Server data is created through Ui.call as
 * named users and read back with Regex matches on the response bodies. Ui's tab, tap, text and
 * until helpers drive and read the screen.
 */
package com.valravel.motority

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.ui.auth.TermsDialog
import app.user.settings.UserSettingsStore
import com.google.firebase.messaging.RemoteMessage
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import com.valravel.motority.Ui.at
import com.valravel.motority.Ui.tab
import com.valravel.motority.Ui.tap
import com.valravel.motority.Ui.text
import com.valravel.motority.Ui.until
import com.valravel.motority.fcm.CustomFirebaseMessagingService
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.activity.SplashActivity
import com.valravel.motority.ui.fragment.auth.RegistrationFragment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F7, S4-S6: interactions, deep links, push messages, notifications widget. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the post page's text lies below its header and the banners
class NotificationsTest {
    /**
     * stopKoin closes the global Koin context after every test, so the next start gets a new one.
     */
    @After
    fun tearDown() = stopKoin()

    /** Starts the app from [intent] as the launcher or a notification tap does: Splash, then Main. */
    private fun start(intent: Intent): MainActivity {
        // The value is not used; reading it runs AppHost.backend's getter before the settings
        // store is fetched from Koin.
        AppHost.backend
        // Both onboarding flags are stored as shown before Splash starts.
        KoinContextHandler.get().get<UserSettingsStore>().run { setIsOnboardingShown(true); setIsUnauthorizedOnboardingShown(true) }
        // setClass points the caller's intent at SplashActivity while keeping its action, data and
        // extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)).setup()
        // Main is built from the intent Splash started, read with peek so that the intent stays
        // queued.
        return Robolectric.buildActivity(MainActivity::class.java, AppHost.waitFor { shadowOf(splash.get()).peekNextStartedActivity() }).setup().get()
    }

    /**
     * Builds a VIEW intent for the backend's base URL with the path appended, e.g. posts followed
     * by a slug.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse(AppHost.backend.baseUrl() + path))

    private fun newPost(n: String): String {
        // The post is made by user poster plus n, so each new n gives the post its own author.
        val body = Ui.call(Ui.user("poster$n"), "POST", "posts", """{"title":"Linked $n","blocks":[{"type":"text","text":"x","order":0}]}""")
        // The slug is the first value starting with linked-; !! throws if the response holds none.
        return Regex("\"slug\":\"(linked-[^\"]+)\"").find(body)!!.groupValues[1]
    }

    @Test
    fun interactionsListAFollowerWhoCanBeFollowedBackAndOpened(): Unit = with(Ui) {
        val n = uid()
        // A new user follows the author tester, which creates a follower interaction.
        call(user("fan$n"), "POST", "author/tester/subscription")
        // A like of a post with a picture: its row shows the picture as its preview.
        val id = Regex("\"id\":(\\d+)").find(call(me(), "POST", "media/upload/image", "photo"))!!.groupValues[1]
        val post = call(me(), "POST", "posts", """{"title":"Photo $n","blocks":[{"type":"gallery","gallery":[$id],"order":0}]}""")
        // A second new user likes the photo post, whose slug is taken from the creation response.
        call(user("liker$n"), "POST", "posts/" + Regex("\"slug\":\"(photo-[^\"]+)\"").find(post)!!.groupValues[1] + "/like")
        val main = open()
        main.tab(R.id.navigation_interaction)
        // Both names must be listed on the interactions tab.
        main.until { main.at(R.id.navigation_interaction) && main.text("fan$n") != null && main.text("liker$n") != null }
        var liked = main.text("liker$n") as View
        // Walks up from the liker's name to the row view that holds the preview image.
        while (liked.findViewById<View>(R.id.ivPreview) == null) liked = liked.parent as View
        check(liked.findViewById<View>(R.id.ivPreview).isShown)
        var row = main.text("fan$n") as View
        while (row.findViewById<View>(R.id.btnFollow) == null) row = row.parent as View
        // Before following back, the follow button must show and the done mark must not.
        check(row.findViewById<View>(R.id.btnFollow).isShown && !row.findViewById<View>(R.id.ivDone).isShown)
        row.findViewById<View>(R.id.btnFollow).performClick()
        // Polled until the follow appears in the subscription list the server returns for me().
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
        // For each path, the manifest must route a browsable VIEW intent on that host to
        // SplashActivity; the path is used as the failure message.
        for (path in listOf("posts/$slug", "author/poster$n", "invite/CODE42")) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.app.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            check(RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name == SplashActivity::class.java.name) { path }
        }
    }

    @Test
    fun inviteLinkOpensRegistrationWithTheCodeWhenSignedOutAndNotOnceSignedUp() {
        // There is no signIn call before this start, and the invite link must land on
        // registration.
        val main = start(link("invite/CODE42"))
        main.until { main.at(R.id.registrationFragment) }
        val screen = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        // The code from the link's last path segment must arrive in the registration screen's
        // arguments.
        check((screen as RegistrationFragment).navArgs.inviteCode == "CODE42")
        val name = "invited" + Ui.uid()
        main.findViewById<EditText>(R.id.etUsername).setText(name)
        main.findViewById<EditText>(R.id.etEmail).setText("$name@example.com")
        main.findViewById<EditText>(R.id.etPassword).setText("secret12")
        main.findViewById<View>(R.id.btnSignUp).performClick()
        // Sign-up shows a TermsDialog among the registration screen's children, and proceeding
        // with it completes the sign-up.
        AppHost.waitFor { screen.childFragmentManager.fragments.firstOrNull { it is TermsDialog } }.requireView().findViewById<View>(R.id.btnProceed).performClick()
        main.until { main.presenter.hasAuthor && !main.at(R.id.registrationFragment) }
        // The same link opened after sign-up must lead to the feed, not to registration.
        val again = start(link("invite/CODE42"))
        again.until { again.presenter.hasAuthor }
        check(again.at(R.id.navigation_feed))
    }

    @Test
    fun pushMessagesShowOnTheirChannelAndEachTapOpensItsOwnPost() {
        val n = Ui.uid()
        // Two posts let the test tell whether a tap opens its own post or the other one.
        val slugs = listOf(newPost(n), newPost("x$n"))
        AppHost.signIn()
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        // One message is sent per slug, each titled with its slug and linking to its post.
        for (slug in slugs) service.onMessageReceived(RemoteMessage.Builder("app@gcm.googleapis.com").addData("notification_type", "post_comment").addData("slug", slug)
            .addData("gcm.n.e", "1").addData("gcm.n.title", slug).addData("gcm.n.body", "On your post").addData("gcm.n.link", "motority://post/$slug").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The first one keeps its own post, and its intent is immutable as Android 12 and later require.
        val shown = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == slugs[0] }
        // Its channel must exist on the manager, and the FLAG_IMMUTABLE bit must be set on its
        // pending intent.
        check(manager.getNotificationChannel(shown.channelId) != null && shadowOf(shown.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)
        // The pending intent's saved intent is passed to start, as a tap would send it.
        val main = start(shadowOf(shown.contentIntent).savedIntent)
        // The first post is titled Linked followed by n, while the second's title has an x before
        // n.
        main.until { main.at(R.id.postFragment) && main.text("Linked $n") != null }
    }

    @Test
    fun currentRideBannerShowsTheCarAndOpensVehicleDetails(): Unit = with(Ui) {
        // The server receives a call-to-action for a car model, which the feed shows as a
        // current-ride banner.
        call(me(), "POST", "notification/cta", """{"model":{"slug":"porsche-cayman"}}""")
        val main = open()
        main.until { main.text("Cayman") != null }
        main.tap("Cayman")
        main.until { main.at(R.id.vehicleDetailsFragment) }
    }

    @Test
    fun rewardsBannerShowsTheServersNotificationUntilDismissed(): Unit = with(Ui) {
        val main = open()
        // The banner text comes from the server, so the test waits for it to appear on screen.
        main.until { main.text("points for each one") != null }
        val banner = main.findViewById<View>(R.id.rewardsNotificationContainer)
        // The close button and the text must be apart, and the banner must have no missing
        // pictures.
        check(SettingsTest.apart(banner.findViewById(R.id.btnCancelNotification), banner.findViewById(R.id.tvNotification)) && SettingsTest.pictureless(banner).isEmpty())
        banner.findViewById<View>(R.id.btnCancelNotification).performClick()
        main.until { !banner.isShown }
        // The dismissed one is not offered to the widget again.
        check(runBlocking { KoinContextHandler.get().get<AppSettingsUseCase>().getRewardsNotification().toList() }.isEmpty())
    }
}

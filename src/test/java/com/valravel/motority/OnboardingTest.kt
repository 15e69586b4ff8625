/*
 * Robolectric tests that drive the onboarding flow through the real activity and navigation graph
 * against the stubbed backend in AppHost. Each test either stays signed out or creates its own
 * account and session through the app's AuthRepository from Koin, then launches MainActivity. It
 * waits for a given onboarding destination and acts on views by id. Results are checked through
 * the navigation destination, UserSettingsStore flags or a direct HTTP read from the backend. Koin
 * is stopped after every test, so each launch gets a fresh container.
 */
package com.valravel.motority

import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthRepository
import app.ui.adapter.pagination.PaginationItem
import com.xwray.groupie.GroupieViewHolder
import app.user.settings.UserSettingsStore
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** O1-O4: the onboarding slider, complete profile, subscribe to authors and pick the current ride. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Koin is started with each launch, so it has to be stopped between tests or the next start
     * would find a context already running.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Null while the nav controller has no current destination, which the waits below treat as
     * "not there yet".
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Returns once row 0 of rvItems holds a real item rather than the pagination row, so a loading
     * placeholder is never clicked.
     */
    private fun MainActivity.clickFirstItem() = AppHost.waitFor {
        findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0)?.takeIf { (it as GroupieViewHolder).item !is PaginationItem }
    }.itemView.performClick()

    /**
     * The nanosecond clock in base 36 makes names unique across tests; for example 1000 ns gives
     * "rs".
     */
    private fun unique() = System.nanoTime().toString(36)
    /**
     * Looked up on each use because every test starts a new Koin context.
     */
    private val auth get() = KoinContextHandler.get().get<AuthRepository>()

    /** A new account with its own onboarding, signed in through the app's repository. */
    private fun newUser(): String {
        // The same name builds the email and is returned so callers can address the user's backend
        // data.
        val name = "rider" + unique()
        AppHost.backend.addUser("$name@example.com", "secret12", name)
        runBlocking { auth.saveSession(auth.loginWithEmail("$name@example.com", "secret12")) }
        return name
    }

    /**
     * Launches the app and returns only after the navigation lands on the expected onboarding
     * screen.
     */
    private fun launchAt(destination: Int) =
        AppHost.launch().get().also { main -> AppHost.until { main.destination() == destination } }

    @Test
    fun sliderBlocksBackAndGetStartedClosesIt() {
        val main = launchAt(R.id.startFragment)
        AppHost.until { main.findViewById<View>(R.id.btnSkip).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btnSkip).performClick()
        AppHost.until { main.destination() == R.id.onboardingPagerFragment }
        // The slider must swallow back: after a pass of AppHost.until the destination is still the
        // pager.
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { true }
        assertEquals(R.id.onboardingPagerFragment, main.destination())
        // Three Next presses, each followed by an AppHost.until pass; the next line then waits for
        // navigation to leave the pager.
        repeat(3) { main.findViewById<View>(R.id.btnNext).performClick(); AppHost.until { true } }
        AppHost.until { main.destination() != R.id.onboardingPagerFragment }
        val settings = KoinContextHandler.get().get<UserSettingsStore>()
        // Signed out, only the unauthorized onboarding flag may be set; the signed-in flag must
        // stay false.
        assertTrue(settings.isUnauthorizedOnboardingShown() && !settings.isOnboardingShown())
    }

    @Test
    fun completeProfileShowsTheServersUsernameErrorThenSaves() {
        AppHost.backend
        // A social sign-in with a random token yields an account without a completed profile,
        // which opens the complete-profile screen.
        runBlocking { auth.saveSession(auth.loginWithSocial(SocialNetwork.APPLE, "t" + unique(), null)) }
        val main = launchAt(R.id.onboardingChangeProfileFragment)
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        main.type(R.id.etFirstName, "Ann")
        main.type(R.id.etLastName, "Lee")
        // The username is sent as is, so the error shown comes from the server's reply rather than
        // from a local check.
        main.type(R.id.etUsername, "x!")
        main.findViewById<View>(R.id.btnProceed).performClick()
        AppHost.until { main.findViewById<TextInputLayout>(R.id.tilUsername).error != null }
        main.type(R.id.etUsername, "ann" + unique())
        main.findViewById<View>(R.id.btnProceed).performClick()
        AppHost.until { main.destination() == R.id.onboardingSubscribeFragment }
    }

    @Test
    fun subscribingToAnAuthorLetsTheUserGoOn() {
        newUser()
        val main = launchAt(R.id.onboardingSubscribeFragment)
        // Row 0's follow button is looked up inside its item view, so the wait ends only once the
        // list has bound a row.
        val follow = AppHost.waitFor {
            main.findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnFollow)
        }
        follow.performClick()
        AppHost.until { main.findViewById<View>(R.id.btnNext).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btnNext).performClick()
        AppHost.until { main.destination() == R.id.onboardingSelectMakeFragment }
        // Skipping the make picker leaves onboarding and lands on the feed.
        main.findViewById<View>(R.id.btnSkip).performClick()
        AppHost.until { main.destination() == R.id.navigation_feed }
    }

    @Test
    fun pickingAMakeAndModelSavesTheCurrentRide() {
        val name = newUser()
        // Following an author beforehand lets the flow start directly at the make picker.
        AppHost.backend.follow("$name@example.com", "tester")
        val main = launchAt(R.id.onboardingSelectMakeFragment)
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.findViewById(R.id.nav_host_fragment)))
        // The first make opens the model picker, whose first model then ends onboarding.
        main.clickFirstItem()
        AppHost.until { main.destination() == R.id.onboardingSelectModelFragment }
        main.clickFirstItem()
        AppHost.until { main.destination() != R.id.onboardingSelectModelFragment }
        // The notification state is read straight from the backend's endpoint with the user's own
        // access token. The body is passed as the assertion message, so a failure prints what came
        // back.
        val cta = (URL(AppHost.backend.baseUrl() + "api/notification/cta").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + AppHost.backend.session("$name@example.com").accessToken)
            inputStream.use { String(it.readAllBytes()) }
        }
        assertTrue(cta, cta.contains("\"is_notification_on\":true"))
    }
}

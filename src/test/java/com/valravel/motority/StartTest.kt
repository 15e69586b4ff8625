/*
 * The tests launch the app from a signed-out or a signed-in state and wait, through AppHost.until
 * or AppHost.waitFor, for the expected destination and views. The onboarding flag in
 * UserSettingsStore decides whether a signed-in start goes to onboardingSubscribeFragment or to
 * navigation_feed. tearDown stops Koin after every test, so each launch starts without the
 * previous test's context.
 */
package com.valravel.motority

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.UserSettingsStore
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** S1-S3: the app's start through TheApp, SplashActivity and MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun signedOutLandsOnTheStartScreen() {
        val main = AppHost.launch().get()
        AppHost.until { main.destination() == R.id.startFragment }
        // The start screen shows alone: no activity toolbar, banner or bottom bar.
        assertEquals(listOf(false, false, false), listOf(R.id.toolbar, R.id.notificationsWidget, R.id.bottom_navigation).map { main.findViewById<View>(it).isShown })
    }

    @Test
    fun anAuthorPageShowsOnlyItsOwnToolbarTillBack() {
        AppHost.signIn()
        // The flag is set before launch so that the signed-in start goes to the feed rather than
        // to onboarding, as it does in signedInLoadsTheCurrentAuthorAndAsksForOnboarding.
        KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
        val author = ProfileTest.unique("bars")
        // The author's name comes from ProfileTest.unique, so each run registers a name that is
        // not already taken in the backend.
        AppHost.backend.addUser("$author@example.com", "password123", author)
        val main = AppHost.launch().get()
        AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.navigation_feed }
        main.presenter.onAuthorDeeplink(author)
        // The ?. covers the time before the profile screen has inflated profileToolbar.
        AppHost.until { main.destination() == R.id.user_profile_fragment && main.findViewById<View>(R.id.profileToolbar)?.isShown == true }
        assertEquals(false, main.findViewById<View>(R.id.toolbar).isShown)
        main.onBackPressed()
        AppHost.until { main.destination() == R.id.navigation_feed && main.findViewById<View>(R.id.toolbar).isShown }
    }

    @Test
    fun signedInLoadsTheCurrentAuthorAndAsksForOnboarding() {
        AppHost.signIn()
        val main = AppHost.launch().get()
        AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.onboardingSubscribeFragment }
        // The lambda gives null until the first row of rvItems is bound and holds a btnFollow, so
        // the wait ends once at least one author is listed.
        AppHost.waitFor { main.findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnFollow) }
    }

    @Test
    fun signedInAfterOnboardingBottomNavigationSwitchesTabs() {
        AppHost.signIn()
        KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
        val main = AppHost.launch().get()
        AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.navigation_feed }
        // Every tab shows its picture and its word, selected or not.
        val tabs = Ui.views(main.findViewById(R.id.bottom_navigation)).filterIsInstance<BottomNavigationItemView>().toList()
        // The bottom bar must hold exactly four tabs.
        assertEquals(4, tabs.size)
        for (tab in tabs) assertTrue(SettingsTest.pictureless(tab).isEmpty() && Ui.views(tab).any { it is TextView && it.isShown && it.text.isNotBlank() })
        // Setting selectedItemId selects the tab in code, and the test then waits for navigation
        // to follow it.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_explore
        AppHost.until { main.destination() == R.id.navigation_explore }
    }
}

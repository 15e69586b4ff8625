/*
 * Robolectric tests for the profile sheet, author pages and their lists, run as a newly created,
 * signed-in user. The companion holds helpers shared with other tests. startAs creates the
 * account, opens a session and launches MainActivity, tracking each controller so closeAll can end
 * them and stop Koin. open waits until navigation shows a given fragment type with a view, and
 * most checks poll the fragment's presenter or the stubbed backend's stored relations. Many tests
 * also pass whole screens to SettingsTest checks that must report no view ids.
 */
package com.valravel.motority

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthRepository
import app.user.settings.UserSettingsStore
import app.author.ui.GroupHeaderItem
import app.author.ui.NoPostsItem
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog
import com.valravel.motority.ui.fragment.profile.ProfileFragment
import com.valravel.motority.ui.fragment.quabetix.SelectPostTypeDialogFragment
import com.xwray.groupie.Section
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** P1, P3, P4, P18-P21: the profile sheet, author pages and their lists, as a signed-in user opens them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Every launched activity is torn down, not only Koin, because live activities would outlast
     * the test.
     */
    @After
    fun tearDown() = closeAll()

    companion object {
        // Shared across tests; closeAll empties it after every test.
        val launched = mutableListOf<ActivityController<MainActivity>>()

        /** Ends the activities the test started (a night-mode change would recreate every live one) and Koin. */
        fun closeAll() {
            // Each controller is closed inside runCatching, so one that fails to pause, stop or
            // destroy does not keep the rest open.
            launched.forEach { runCatching { it.pause().stop().destroy() } }
            launched.clear()
            stopKoin()
        }

        /** A new account (unique name), signed in through the app's repository; the app started on the feed. */
        fun startAs(name: String): MainActivity {
            // The test's own backend account; the repository logs in with it and the session is
            // saved before launch.
            AppHost.backend.addUser("$name@example.com", "password123", name)
            runBlocking {
                val auth = KoinContextHandler.get().get<AuthRepository>()
                auth.saveSession(auth.loginWithEmail("$name@example.com", "password123"))
            }
            // Marking onboarding shown keeps it from opening over the feed.
            KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
            val main = AppHost.launch().also { launched += it }.get()
            // Returns only on the feed with the user's author loaded, which the sheet and profile
            // screens need.
            AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.navigation_feed }
            return main
        }

        // Keeps at most eight digits of the clock; for example 1234567890123 ns gives prefix +
        // "67890123".
        fun unique(prefix: String) = prefix + System.nanoTime() % 100000000

        fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

        // The fragment currently shown inside the navigation host; the host itself must exist, or
        // the !! throws.
        fun MainActivity.screen(): Fragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        // Waits until the destination id matches, the shown fragment has type T and its view is
        // created, so callers can use requireView at once.
        inline fun <reified T : Fragment> MainActivity.open(id: Int): T {
            AppHost.until { destination() == id && screen() is T && screen()!!.view != null }
            return screen() as T
        }

        /** The toolbar avatar, the sheet's only entry, shows for every account (a new one has the default picture). */
        fun MainActivity.openSheet(): ProfileBottomSheetDialog {
            AppHost.waitFor { findViewById<View>(R.id.ivUserAvatar).takeIf { it.isShown } }.performClick()
            // Returns the sheet only once its view exists.
            return AppHost.waitFor { supportFragmentManager.fragments.filterIsInstance<ProfileBottomSheetDialog>().firstOrNull { it.view != null } }
        }

        fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

        // Zero when the list has no adapter yet, so waits on a size simply keep polling.
        fun listSize(f: Fragment, list: Int = R.id.rvItems) = f.requireView().findViewById<RecyclerView>(list).adapter?.itemCount ?: 0
    }

    /**
     * Runs the toolbar's menu action directly rather than opening its overflow.
     */
    private fun ProfileFragment.menu(id: Int) =
        requireView().findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(id, 0)

    private fun openOwnProfile(main: MainActivity): ProfileFragment {
        main.openSheet().click(R.id.profileContainer)
        val profile = main.open<ProfileFragment>(R.id.user_profile_fragment)
        // Done only once the presenter has the detailed author and treats it as the user's own.
        AppHost.until { profile.presenter().detailedAuthor != null && profile.presenter().isOwnProfile }
        return profile
    }

    private fun openOther(main: MainActivity, slug: String): ProfileFragment {
        // Opens the page the way a deeplink would, then waits until the loaded author has that
        // slug.
        main.presenter.onAuthorDeeplink(slug)
        val profile = main.open<ProfileFragment>(R.id.user_profile_fragment)
        AppHost.until { profile.presenter().detailedAuthor?.author?.slug == slug }
        return profile
    }

    @Test
    fun profileSheetShowsPointsAndRewards() {
        val me = unique("sheet")
        val main = startAs(me)
        // A friend signing up with my invite code (my username, as the invite link carries it) earns me points.
        runBlocking { KoinContextHandler.get().get<AuthRepository>().registerUser("f$me", "Fe", "Friend", "f$me@example.com", "password123", true, false, me) }
        val sheet = main.openSheet()
        AppHost.until { sheet.requireView().findViewById<TextView>(R.id.btnInviteFriends).text == "Invite" }
        AppHost.until { sheet.requireView().findViewById<TextView>(R.id.tvPoints).text.toString() == "100 Points" }
        assertEquals("Redeem points", sheet.requireView().findViewById<TextView>(R.id.btnRedeem).text.toString())
        // The sheet, and the post type sheet opened from it, must each give an empty list from
        // SettingsTest.wordless.
        assertEquals(emptyList<Int>(), SettingsTest.wordless(sheet.requireView()))
        sheet.click(R.id.addPosContainer)
        val types = AppHost.waitFor { sheet.childFragmentManager.fragments.filterIsInstance<SelectPostTypeDialogFragment>().firstOrNull()?.view }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(types))
    }

    @Test
    fun otherAuthorIsFollowedMutedAndBlocked() {
        val other = unique("other")
        AppHost.backend.addUser("$other@example.com", "password123", other)
        val me = unique("fan")
        val main = startAs(me)
        val profile = openOther(main, other)
        // The header's controls are reached by a finger, and its counters show their pictures.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(profile.requireView()))
        AppHost.until { SettingsTest.pictureless(profile.requireView()).isEmpty() }
        profile.click(R.id.btnFollow)
        // Each step waits until the backend lists exactly the other author under that relation for
        // this user.
        AppHost.until { AppHost.backend.relations("$me@example.com", "subs") == listOf(other) }
        profile.menu(R.id.menu_mute)
        AppHost.until { AppHost.backend.relations("$me@example.com", "muted") == listOf(other) }
        profile.menu(R.id.menu_block)
        AppHost.until { AppHost.backend.relations("$me@example.com", "blocked") == listOf(other) }
    }

    @Test
    fun editProfileSavesNamesAndUsername() {
        val me = unique("edit")
        val main = startAs(me)
        val profile = openOwnProfile(main)
        // Every control of the page's header, cover or none, is reached by a finger.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(profile.requireView()))
        // Touched through SettingsTest rather than performClick, unlike most buttons here.
        SettingsTest.touch(profile.requireView().findViewById(R.id.btnManage))
        main.open<Fragment>(R.id.editProfileFragment).requireView().apply {
            assertEquals(emptyList<Int>(), SettingsTest.unreachable(this))
            findViewById<EditText>(R.id.etFirstName).setText("Anna")
            findViewById<EditText>(R.id.etLastName).setText("Racer")
            // The username gets a prefix, so the saved profile can be found under the new name.
            findViewById<EditText>(R.id.etUsername).setText("re$me")
        }
        // P3: picking a country hides the picker again.
        main.open<Fragment>(R.id.editProfileFragment).run {
            SettingsTest.touch(requireView().findViewById(R.id.containerCountry))
            AppHost.until { listSize(this, R.id.rvCountries) > 0 }
            // The first country row is expected to read Germany once chosen.
            SettingsTest.clickRow(this, R.id.rvCountries, 0)
            assertEquals("Germany", requireView().findViewById<TextView>(R.id.tvCountryValue).text.toString())
        }
        // The accept item saves and returns to the profile; the backend must then hold the joined
        // first and last names.
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { main.destination() == R.id.user_profile_fragment }
        AppHost.until { AppHost.backend.authorName("re$me") == "Anna Racer" }
        // The own page loads again under the new username, and shares its link.
        AppHost.until { profile.presenter().detailedAuthor?.author?.url?.endsWith("author/re$me") == true }
    }

    @Test
    fun editProfileRefusesAnImpossibleBirthDate() {
        val main = startAs(unique("date"))
        openOwnProfile(main).click(R.id.btnManage)
        val edit = main.open<Fragment>(R.id.editProfileFragment)
        // a day past the month's end, day 0, and no month
        for ((day, month) in listOf("30" to "February", "0" to "March", "12" to "")) {
            edit.requireView().apply {
                findViewById<EditText>(R.id.etDay).setText(day)
                findViewById<EditText>(R.id.etMonth).setText(month)
                findViewById<EditText>(R.id.etYear).setText("2001")
            }
            shadowOf(main).clickMenuItem(R.id.menu_accept)
            // After a pass of AppHost.until, the screen must still be the edit screen, each date
            // field must show an error, and the invalid date message must appear.
            AppHost.until { true }
            assertEquals(R.id.editProfileFragment, main.destination())
            for (id in listOf(R.id.tilDay, R.id.tilMonth, R.id.tilYear))
                assertNotNull(edit.requireView().findViewById<TextInputLayout>(id).error)
            assertNotNull(edit.requireView().withText(main.getString(R.string.error_invalid_date)))
        }
    }

    @Test
    fun followersOfAnAuthorListTheFollower() {
        val other = unique("star")
        AppHost.backend.addUser("$other@example.com", "password123", other)
        val main = startAs(unique("follower"))
        val profile = openOther(main, other)
        profile.click(R.id.btnFollow)
        // The list is opened only after the presenter reports the subscription, so the follower
        // count is current.
        AppHost.until { profile.presenter().isSubscribedWithoutRole() }
        profile.requireView().findViewById<View>(R.id.counterFollowers).performClick()
        val followers = main.open<Fragment>(R.id.subscribersFragment)
        // Exactly one follower, the signed-in user.
        AppHost.until { listSize(followers) == 1 }
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(followers.requireView()))
        assertTrue(SettingsTest.reached(followers.requireView().findViewById(R.id.searchView), main.findViewById(R.id.bottom_navigation)))
        // P18: a search that finds no one says so.
        followers.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("nobody", false)
        waitFor { followers.requireView().withText(main.getString(R.string.empty_followers_list)) }
    }

    @Test
    fun ownPagesOpenFromTheProfile() {
        val me = unique("pages")
        val main = startAs(me)
        AppHost.backend.addChannel("$me@example.com", unique("Team "))
        val sheet = main.openSheet()
        AppHost.until { sheet.requireView().findViewById<RecyclerView>(R.id.rvProfilePages).adapter!!.itemCount >= 2 }
        sheet.requireView().findViewById<RecyclerView>(R.id.rvProfilePages).let { rv ->
            rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
            val header = rv.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("1", header.findViewById<TextView>(R.id.tvCounter).text.toString()) // the channel; the user isn't a page
            header.findViewById<View>(R.id.tvSeeAll).performClick()
        }
        AppHost.until { listSize(main.open<Fragment>(R.id.userAuthorsFragment)) > 0 }
    }

    private fun openShooter(main: MainActivity, other: String): ProfileFragment {
        AppHost.backend.addUser("$other@example.com", "password123", other)
        // Gives the author one post, so the media and tags sections have rows to show.
        AppHost.backend.addPost("$other@example.com", "Track day", "trackday", "m3")
        return openOther(main, other)
    }

    private fun seeAllOpens(section: (ProfileFragment) -> Section, screen: Int) {
        val main = startAs(unique("viewer"))
        val profile = openShooter(main, unique("shooter"))
        // Two items are taken as the header and one row; item 0 must be a GroupHeaderItem, and its
        // see-all callback is invoked directly.
        AppHost.until { section(profile).itemCount == 2 }
        (section(profile).getItem(0) as GroupHeaderItem).onSeeAllClicked.invoke()
        // The target screen counts as opened once its list has at least one item.
        AppHost.until { listSize(main.open<Fragment>(screen)) > 0 }
    }

    @Test
    fun authorPageCountsAllItsPostsOrPromptsWhenItHasNone() {
        val main = startAs(unique("counter"))
        val profile = openShooter(main, unique("shooter"))
        // The posts section's header counts the author's one post.
        AppHost.until { (profile.postsSection.takeIf { it.itemCount > 1 }?.getItem(0) as? GroupHeaderItem)?.counter == 1 }
        val quiet = unique("quiet")
        AppHost.backend.addUser("$quiet@example.com", "password123", quiet)
        main.presenter.onAuthorDeeplink(quiet)
        AppHost.until {
            val page = main.screen() as? ProfileFragment
            // A page with no posts has a single row, the NoPostsItem prompt, and no header.
            page != null && page.presenter().detailedAuthor?.author?.slug == quiet && page.postsSection.itemCount == 1 && page.postsSection.getItem(0) is NoPostsItem
        }
    }

    @Test
    fun authorMediaOpensFromTheProfile() = seeAllOpens({ it.mediaAdapter }, R.id.authorMediaFragment)

    @Test
    fun authorTagsOpenFromTheProfile() = seeAllOpens({ it.tagsAdapter }, R.id.authorTagsFragment)
}

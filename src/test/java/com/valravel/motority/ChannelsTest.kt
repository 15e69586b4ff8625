/*
 * Tests channels and supplies helpers that other test files also call. Those helpers give a
 * signed-in launch past onboarding, open the profile sheet from the toolbar avatar, and find a
 * RecyclerView row by its exact text inside a dialog or a page. A typical test seeds users and
 * pages through AppHost.backend, launches through signedInScreen, and moves through destinations
 * by clicking views and menu items. It then waits until the backend's record changes, so success
 * is judged by the server rather than by the screen. The tall configuration on the class lets
 * lists lay out rows that a shorter screen would not bind.
 */
package com.valravel.motority

import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.UserSettingsStore
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SearchView
import app.channels.assign.AssignActionsDialog
import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The current destination's id, or null while the graph has none.
 */
internal fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

/** Signed in, past onboarding, on the feed. */
internal fun startSignedIn(): MainActivity = signedInScreen().get()

/** [startSignedIn]'s screen with its controller, for a test that recreates it. */
internal fun signedInScreen(): ActivityController<MainActivity> {
    AppHost.signIn()
    // The onboarding flag is set in the Koin-provided UserSettingsStore before launch, so it is
    // already in place when the screen starts.
    KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
    val screen = AppHost.launch()
    // Both conditions must hold: the author has loaded and the feed is the destination.
    AppHost.until { screen.get().presenter.hasAuthor && screen.get().destination() == R.id.navigation_feed }
    return screen
}

/** The avatar in the toolbar opens the profile sheet; [id] is clicked on it. */
internal fun MainActivity.sheetEntry(id: Int): ProfileBottomSheetDialog {
    findViewById<View>(R.id.ivUserAvatar).performClick()
    // The sheet is looked up among the activity's fragments once its view exists, because [id] is
    // found inside that view.
    val sheet = AppHost.waitFor { supportFragmentManager.fragments.filterIsInstance<ProfileBottomSheetDialog>().firstOrNull()?.view }
    sheet.findViewById<View>(id).performClick()
    return supportFragmentManager.fragments.filterIsInstance<ProfileBottomSheetDialog>().first()
}

internal fun View.rowWith(text: String): View? = when {
    // A TextView whose text matches exactly climbs its parents to the first view whose parent is a
    // RecyclerView, which is the row. Text outside any list gives null.
    this is TextView && this.text.toString() == text -> generateSequence(this as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
    // Children are searched depth-first, and the first match wins.
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).rowWith(text) }.firstOrNull()
    else -> null
}

/** Clicks the row showing [text] in a picker dialog shown on this manager. */
internal fun FragmentManager.pick(text: String) =
    AppHost.waitFor { fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.rowWith(text) } }.performClick()

/** Opens one of the signed-in user's pages from the profile sheet's list, where it shows its short name. */
internal fun MainActivity.openPage(slug: String) {
    findViewById<View>(R.id.ivUserAvatar).performClick()
    // The sheet lists the user's pages under their short names, so a slug from backend.addPage is
    // the row's text.
    supportFragmentManager.pick(slug)
}

/**
 * The nav host's primary fragment; the !! calls throw before any destination is shown.
 */
internal fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** The author page on screen has loaded its profile. */
internal fun MainActivity.loaded(destination: Int) =
    destination() == destination && (page() as? BaseAuthorFragment<*>)?.presenter()?.detailedAuthor != null

/**
 * Checks only this view's own visibility, not its parents' as isShown would; a missing view gives
 * false.
 */
internal fun MainActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

/**
 * android.R.id.button1 is the positive button of the latest dialog, so this presses its confirm
 * choice.
 */
internal fun confirm() = AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) }.performClick()

/**
 * nanoTime modulo one million after a space, so the result looks like "Deleted 48213". Callers
 * that build emails or usernames remove the space.
 */
internal fun unique(prefix: String) = "$prefix ${System.nanoTime() % 1000000}"

internal fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** C1-C7: channels against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the profile sheet's page rows get laid out too
class ChannelsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun createChannelFromTheProfileSheet() {
        val main = startSignedIn()
        // The category picker opens as a child of the profile sheet, so the sheet's child manager
        // is searched for "Media".
        main.sheetEntry(R.id.createChannelContainer).childFragmentManager.pick("Media")
        AppHost.until { main.destination() == R.id.createChannelFragment }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        // One number serves the display name and the short name, which gets no space: for example
        // "Channel 42" and "ch42".
        val n = System.nanoTime() % 1000000
        main.type(R.id.etName, "Channel $n")
        main.type(R.id.etShortName, "ch$n")
        main.type(R.id.etDescription, "News")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The backend's record of the new author is what proves the save.
        AppHost.until { AppHost.backend.authorType("Channel $n") == "channel" }
    }

    private fun openOwnChannel(name: String, vararg staff: String): MainActivity {
        // The signed-in test user owns the page, and any [staff] emails are added as its staff;
        // the returned slug opens it from the sheet.
        val slug = AppHost.backend.addPage(Backend.TEST_EMAIL, "channel", name, *staff)
        val main = startSignedIn()
        main.openPage(slug)
        AppHost.until { main.loaded(R.id.ChannelFragment) }
        return main
    }

    @Test
    fun channelPageFollows() {
        val name = unique("Followed")
        val main = openOwnChannel(name)
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.findViewById(R.id.nav_host_fragment)))
        // The Follow button gets SettingsTest.touch rather than performClick.
        SettingsTest.touch(main.findViewById(R.id.btnFollow))
        AppHost.until { AppHost.backend.followersOf(name) == listOf(Backend.TEST_EMAIL) }
    }

    @Test
    fun editChannelInfoFromItsSettings() {
        val main = openOwnChannel(unique("Renamed"))
        main.findViewById<View>(R.id.btnManage).performClick()
        AppHost.until { main.destination() == R.id.channelSettingsFragment }
        // An unverified channel is offered verification.
        assertEquals(true, main.shown(R.id.containerRequestVerification))
        main.findViewById<View>(R.id.containerEditChannel).performClick()
        AppHost.until { main.destination() == R.id.createChannelFragment }
        val name = unique("New name")
        main.type(R.id.etName, name)
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The app must return to the settings screen after saving, not only store the new name.
        AppHost.until { AppHost.backend.authorType(name) == "channel" && main.destination() == R.id.channelSettingsFragment }
    }

    @Test
    fun deleteChannelFromItsSettings() {
        val name = unique("Deleted")
        val main = openOwnChannel(name)
        main.findViewById<View>(R.id.btnManage).performClick()
        AppHost.until { main.destination() == R.id.channelSettingsFragment }
        main.findViewById<View>(R.id.containerDeleteChannel).performClick()
        confirm()
        AppHost.until { AppHost.backend.authorType(name) == null && main.destination() == R.id.navigation_feed }
    }

    @Test
    fun staffLeavesAChannel() {
        val owner = "${unique("owner").replace(" ", "")}@example.com"
        AppHost.backend.addUser(owner, "password123", owner.substringBefore("@"))
        val name = unique("Staffed")
        // The test user is only staff on someone else's channel, which is what offers the unassign
        // action.
        val slug = AppHost.backend.addPage(owner, "channel", name, Backend.TEST_EMAIL)
        val main = startSignedIn()
        main.openPage(slug)
        // The unassign item may not be there until the page loads, and comparing isVisible with
        // true also covers a missing item.
        AppHost.until { main.destination() == R.id.ChannelFragment && main.findViewById<Toolbar>(R.id.profileToolbar).menu.findItem(R.id.menu_unassign)?.isVisible == true }
        main.findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(R.id.menu_unassign, 0)
        AppHost.until { AppHost.backend.staffOf(name).isEmpty() }
    }

    @Test
    fun assignStaffFromChannelSettings() {
        // Two fresh accounts whose usernames have no spaces. [staffer] starts as staff on the
        // channel, and [user] is found through search.
        val (user, staffer) = listOf("editor", "staffer").map { unique(it).replace(" ", "").also { u -> AppHost.backend.addUser("$u@example.com", "password123", u) } }
        val name = unique("Assigning")
        val main = openOwnChannel(name, "$staffer@example.com")
        main.findViewById<View>(R.id.btnManage).performClick()
        AppHost.until { main.destination() == R.id.channelSettingsFragment }
        main.findViewById<View>(R.id.containerAssignPerson).performClick()
        AppHost.until { main.destination() == R.id.assignStaffFragment }
        assertTrue(SettingsTest.reached(main.page().requireView().findViewById(R.id.searchView), main.findViewById(R.id.bottom_navigation)))
        fun editorAction(row: String) {
            // Finds the row by its username, opens its AssignActionsDialog through the row's
            // assign button, and chooses the editor action. On a current staff row this removes
            // the person, and on a search result it adds them.
            AppHost.waitFor { main.page().requireView().rowWith(row) }.findViewById<View>(R.id.btnAssign).performClick()
            AppHost.waitFor { main.page().childFragmentManager.fragments.filterIsInstance<AssignActionsDialog>().firstOrNull()?.view }
                .findViewById<View>(R.id.btnEditorAction).performClick()
        }
        editorAction(staffer) // the staff are listed before any search, and the action removes them
        AppHost.until { AppHost.backend.staffOf(name).isEmpty() }
        main.page().requireView().findViewById<SearchView>(R.id.searchView).setQuery(user, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the search waits 300 ms
        editorAction(user)
        // The searched user becomes the only staff member, replacing the staffer removed before.
        AppHost.until { AppHost.backend.staffOf(name) == listOf("$user@example.com") }
    }

    @Test
    fun assignedPagesListOpensAChannel() {
        val owner = "${unique("boss").replace(" ", "")}@example.com"
        AppHost.backend.addUser(owner, "password123", owner.substringBefore("@"))
        val slug = AppHost.backend.addPage(owner, "channel", unique("Assigned"), Backend.TEST_EMAIL)
        val main = startSignedIn()
        main.sheetEntry(R.id.settingsContainer)
        AppHost.until { main.destination() == R.id.settingsFragment }
        main.findViewById<View>(R.id.tvAssignedPages).performClick()
        AppHost.until { main.destination() == R.id.assignedChannelsFragment }
        // Assigned pages are listed by slug.
        val row = AppHost.waitFor { main.page().view?.rowWith(slug) }
        // The channel badge keeps its own size (Glide would draw it the screen's).
        assertEquals((16 * main.resources.displayMetrics.density).toInt(), row.findViewById<View>(R.id.ivBadge).width)
        row.performClick()
        AppHost.until { main.destination() == R.id.ChannelFragment }
    }

    // The error is a CharSequence; toString lets it compare with string literals.
    private fun MainActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun channelFormDropsCharactersOutsideTheNamePatterns() {
        val main = startSignedIn()
        main.sheetEntry(R.id.createChannelContainer).childFragmentManager.pick("Media")
        AppHost.until { main.destination() == R.id.createChannelFragment }
        main.type(R.id.etName, "Tom's <Cars> & Co.!")
        main.type(R.id.etShortName, "tom's cars.1")
        // '<', '>' and '!' are dropped from the name. The apostrophe, ampersand and periods stay,
        // and so does the space between words.
        assertEquals("Tom's Cars & Co.", main.findViewById<EditText>(R.id.etName).text.toString())
        // The short name keeps only letters and digits here, so the apostrophe, space and period
        // go.
        assertEquals("tomscars1", main.findViewById<EditText>(R.id.etShortName).text.toString())
    }

    @Test
    fun createChannelShowsServerErrorsOnTheirFieldsThenSaves() {
        // A page that already exists, whose slug is then typed as the short name, so the server
        // must call it taken.
        val taken = AppHost.backend.addPage(Backend.TEST_EMAIL, "channel", unique("Taken"))
        val main = startSignedIn()
        main.sheetEntry(R.id.createChannelContainer).childFragmentManager.pick("Racing team")
        // The Racing team category shows the series picker; the test waits for it before
        // submitting.
        AppHost.until { main.destination() == R.id.createChannelFragment && main.shown(R.id.seriesContainer) }
        main.type(R.id.etShortName, taken)
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The series error appearing shows the server has answered; the field errors are checked
        // after it.
        AppHost.until { main.shown(R.id.tvSeriesError) }
        assertEquals("This value should not be blank.", main.error(R.id.tilName))
        assertEquals("This short name is already used.", main.error(R.id.tilShortName))
        assertEquals(R.id.createChannelFragment, main.destination())
        val name = unique("Racing")
        main.type(R.id.etName, name)
        main.type(R.id.etShortName, name.replace(" ", ""))
        // Picking the first series chip fills the last requirement the server had reported.
        main.findViewById<ViewGroup>(R.id.seriesChipGroup).getChildAt(0).performClick()
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { AppHost.backend.authorType(name) == "channel" } // the category requires series
    }

    @Test
    fun editChannelShowsATakenShortNameOnItsField() {
        val taken = AppHost.backend.addPage(Backend.TEST_EMAIL, "channel", unique("Other"))
        val main = openOwnChannel(unique("Kept"))
        main.findViewById<View>(R.id.btnManage).performClick()
        AppHost.until { main.destination() == R.id.channelSettingsFragment }
        main.findViewById<View>(R.id.containerEditChannel).performClick()
        AppHost.until { main.destination() == R.id.createChannelFragment }
        main.type(R.id.etShortName, taken)
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { main.error(R.id.tilShortName) == "This short name is already used." }
        // A refused edit must stay on the form.
        assertEquals(R.id.createChannelFragment, main.destination())
    }
}

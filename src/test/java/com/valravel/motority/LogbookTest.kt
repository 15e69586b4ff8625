/*
 * Runs logbook flows end to end under Robolectric. Each test signs in with startSignedIn or
 * signedInScreen, steps through the profile sheet and the vehicle details, edit and manage
 * screens, and checks both the current navigation destination and what AppHost.backend stores.
 * Pickers are dialog fragments in the vehicle details page's child fragment manager, so every
 * choice goes through that manager's pick helper. openOwnLogbook seeds a logbook page on the
 * backend and leaves the activity on its manage screen, which the edit, delete and error tests
 * start from.
 */
package com.valravel.motority

import android.view.View
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.valravel.motority.ui.views.SelectableOptionView
import com.valravel.motority.ui.activity.MainActivity
import stubs.backend.Backend
import com.google.android.material.textfield.TextInputLayout
import app.logbook.SelectGenerationDialogFragment
import app.logbook.SelectModelDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** L1-L6: logbooks and the handbook pickers against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the profile sheet's page rows get laid out too
class LogbookTest {
    /**
     * stopKoin closes the global Koin context after every test, so the next test's app can start
     * its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun createLogbookFromTheProfileSheet() {
        val main = startSignedIn()
        // The sheet's create entry offers vehicle kinds in a picker, and choosing Car leads to
        // vehicle details.
        main.sheetEntry(R.id.createLogBookContainer).childFragmentManager.pick("Car")
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment }
        // Kept so that choose can reach the pickers, which the details page opens as its own
        // children.
        val details = main.page()
        // The test waits for the form's scroll view to become visible before clicking any option.
        AppHost.until { main.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE }
        // Opens one option's picker and picks the row with the given text from the details page's
        // child fragments.
        fun choose(option: Int, text: String) {
            main.findViewById<View>(option).performClick()
            details.childFragmentManager.pick(text)
        }
        // Make is chosen before model and country before city, which is the order in which the
        // pickers depend on each other.
        choose(R.id.sovMake, "BMW")
        choose(R.id.sovModel, "M3")
        choose(R.id.sovColor, "Black")
        choose(R.id.sovEngine, "Petrol")
        choose(R.id.sovTransmission, "Manual")
        choose(R.id.sovDrivetrain, "RWD")
        choose(R.id.sovCountry, "Germany")
        choose(R.id.sovCity, "Munich")
        main.type(R.id.etYearOfIssue, "2001")
        main.type(R.id.etYearOfPurchase, "2015")
        main.type(R.id.etEngineDisplacement, "3.2")
        main.type(R.id.etHorsePower, "343")
        // Accepting complete details moves on to the edit screen for the logbook's name and
        // description.
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { main.destination() == R.id.editLogbookFragment }
        // The nanosecond clock modulo 1000000 keeps up to six digits, e.g. 123456789012 becomes
        // 789012, so the name rarely repeats between runs.
        val name = "Logbook ${System.nanoTime() % 1000000}"
        main.type(R.id.etName, name)
        main.type(R.id.etDescription, "My M3")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The flow is done only when the backend lists the name as an author of type logbook and
        // the app has moved to the logbook page.
        AppHost.until { AppHost.backend.authorType(name) == "logbook" && main.destination() == R.id.logbookFragment }
    }

    /**
     * Seeds a logbook page owned by the test account, opens it, checks the page and then its
     * manage screen; every caller relies on the returned activity being on manageLogbookFragment.
     */
    private fun openOwnLogbook(name: String): MainActivity {
        val slug = AppHost.backend.addPage(Backend.TEST_EMAIL, "logbook", name)
        val main = startSignedIn()
        main.openPage(slug)
        // The checks below run only after loaded reports the logbook page.
        AppHost.until { main.loaded(R.id.logbookFragment) }
        // The page's header controls are reached by a finger, and its counters and detail rows show their pictures.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.findViewById(R.id.nav_host_fragment)))
        // Polled rather than asserted once, because the picture check has to settle before it
        // passes.
        AppHost.until { SettingsTest.pictureless(main.findViewById(R.id.nav_host_fragment)).isEmpty() }
        SettingsTest.touch(main.findViewById(R.id.btnManage))
        AppHost.until { main.destination() == R.id.manageLogbookFragment }
        // The manage screen gets the same wordless and reachability checks as the page it was
        // opened from.
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.findViewById(R.id.nav_host_fragment)))
        return main
    }

    @Test
    fun editLogbookNameFromManage() {
        val main = openOwnLogbook(unique("Old logbook"))
        SettingsTest.touch(main.findViewById(R.id.containerEditChannel))
        // Both the destination and a shown mainGroup are required, so typing does not start before
        // the form is visible.
        AppHost.until { main.destination() == R.id.editLogbookFragment && main.shown(R.id.mainGroup) }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        assertTrue(SettingsTest.apart(main.findViewById(R.id.tilName), main.findViewById(R.id.tilDescription)))
        val name = unique("Edited logbook")
        main.type(R.id.etName, name)
        main.type(R.id.etDescription, "Edited $name")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // Saving returns to manage, and the backend must list the new name as a logbook.
        AppHost.until { AppHost.backend.authorType(name) == "logbook" && main.destination() == R.id.manageLogbookFragment }
        // vehicle details saved in the same visit keep the new description
        main.findViewById<View>(R.id.containerEditVehicleDetails).performClick()
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment && main.shown(R.id.scrollView) }
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { main.destination() == R.id.manageLogbookFragment }
        main.findViewById<View>(R.id.containerEditChannel).performClick()
        AppHost.until { main.destination() == R.id.editLogbookFragment && main.shown(R.id.mainGroup) }
        // Reopening edit after the vehicle save must show the description typed earlier, not the
        // seeded one.
        assertEquals("Edited $name", main.findViewById<android.widget.EditText>(R.id.etDescription).text.toString())
    }

    @Test
    fun deleteLogbookFromManage() {
        val name = unique("Deleted logbook")
        val main = openOwnLogbook(name)
        SettingsTest.touch(main.findViewById(R.id.containerDeleteLogbook))
        // confirm answers the delete confirmation; afterwards the backend must no longer know the
        // name, and the app must be back on the feed.
        confirm()
        AppHost.until { AppHost.backend.authorType(name) == null && main.destination() == R.id.navigation_feed }
    }

    @Test
    fun logbookPageFollows() {
        val name = unique("Followed logbook")
        val slug = AppHost.backend.addPage(Backend.TEST_EMAIL, "logbook", name)
        val main = startSignedIn()
        main.openPage(slug)
        AppHost.until { main.loaded(R.id.logbookFragment) }
        main.findViewById<View>(R.id.btnFollow).performClick()
        // The follower list must equal exactly one entry, the test account.
        AppHost.until { AppHost.backend.followersOf(name) == listOf(Backend.TEST_EMAIL) }
    }

    @Test
    fun handbookPickersSearchAndFollowTheirParent() {
        // The activity controller is kept, not only its activity, because the test recreates the
        // screen later.
        val screen = signedInScreen()
        val main = screen.get()
        main.sheetEntry(R.id.createLogBookContainer).childFragmentManager.pick("Car")
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment && main.shown(R.id.scrollView) }
        val details = main.page()
        main.findViewById<View>(R.id.sovMake).performClick()
        // The make picker is the first dialog fragment under the details page, and its view is
        // awaited before searching.
        val makes = AppHost.waitFor { details.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        // Setting the query to por without submitting it filters the list: BMW must drop out while
        // Porsche stays.
        makes.findViewById<SearchView>(R.id.searchView).setQuery("por", false)
        AppHost.until { makes.rowWith("BMW") == null && makes.rowWith("Porsche") != null }
        // Each picker's own-choice rows are reached by a finger.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(makes))
        // Porsche, 911 and 997 are picked in turn, and each picker is opened only after its parent
        // option has a value.
        details.childFragmentManager.pick("Porsche")
        main.findViewById<View>(R.id.sovModel).performClick()
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(AppHost.waitFor { details.childFragmentManager.fragments.filterIsInstance<SelectModelDialogFragment>().firstOrNull()?.view }))
        details.childFragmentManager.pick("911")
        main.findViewById<View>(R.id.sovGeneration).performClick()
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(AppHost.waitFor { details.childFragmentManager.fragments.filterIsInstance<SelectGenerationDialogFragment>().firstOrNull()?.view }))
        details.childFragmentManager.pick("997")
        // Generation showing 997 confirms that the chain of three pickers wrote its choice into
        // the form.
        AppHost.until { main.findViewById<SelectableOptionView>(R.id.sovGeneration).value == "997" }
        // A rotation recreates the screen, and the open pickers, whose choices have nowhere to go, close.
        main.findViewById<View>(R.id.sovCountry).performClick()
        details.childFragmentManager.pick("Germany")
        // With the country set so the city picker can open, make, generation and city are opened
        // together, and three dialog fragments with views must exist before the rotation.
        listOf(R.id.sovMake, R.id.sovGeneration, R.id.sovCity).forEach { main.findViewById<View>(it).performClick() }
        AppHost.until { details.childFragmentManager.fragments.count { it is DialogFragment && it.view != null } == 3 }
        // recreate destroys the activity and builds a new one, so the test reads the new instance
        // and uses it from here on.
        val again = screen.recreate().get()
        // After recreation, the details page must be current and its child manager must hold no
        // dialog fragment.
        AppHost.until { again.destination() == R.id.vehicleDetailsFragment && again.page().childFragmentManager.fragments.none { it is DialogFragment } }
        again.findViewById<View>(R.id.sovMake).performClick()
        // page() is called on the new activity, because pickers now open under the recreated
        // details fragment.
        again.page().childFragmentManager.pick("BMW")
        AppHost.until { again.findViewById<SelectableOptionView>(R.id.sovMake).value == "BMW" }
    }

    @Test
    fun vehicleDetailsMarksEveryEmptyRequiredField() {
        val main = startSignedIn()
        main.sheetEntry(R.id.createLogBookContainer).childFragmentManager.pick("Car")
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment && main.shown(R.id.scrollView) }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        // Only horsepower is filled, so every other required field is empty when the form is
        // accepted.
        main.type(R.id.etHorsePower, "343")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The expected message is read from the app's string resources, so the check follows any
        // change to that string.
        val fill = main.getString(R.string.vehicle_details_field_error_msg)
        fun til(id: Int) = main.findViewById<TextInputLayout>(id).error?.toString()
        val options = listOf(R.id.sovMake, R.id.sovModel, R.id.sovColor, R.id.sovEngine, R.id.sovTransmission, R.id.sovDrivetrain, R.id.sovCountry, R.id.sovCity)
        // All eight option views must carry that same message.
        AppHost.until { options.all { main.findViewById<SelectableOptionView>(it).error == fill } }
        // The three empty text fields get the message and the filled horsepower field does not,
        // e.g. year of issue shows the message while horsepower gives null.
        assertEquals(listOf(fill, fill, fill, null), listOf(R.id.tilYearOfIssue, R.id.tilYearOfPurchase, R.id.tilEngineDisplacement, R.id.tilHorsePower).map(::til))
        main.type(R.id.etYearOfIssue, "2001")
        // Checked without waiting: typing into a marked field clears its error at once.
        assertEquals(null, til(R.id.tilYearOfIssue))
        // Failed validation keeps the app on vehicle details.
        assertEquals(R.id.vehicleDetailsFragment, main.destination())
    }

    @Test
    fun editLogbookShowsServerErrorsOnItsFields() {
        val main = openOwnLogbook(unique("Erring logbook"))
        main.findViewById<View>(R.id.containerEditChannel).performClick()
        AppHost.until { main.destination() == R.id.editLogbookFragment && main.shown(R.id.mainGroup) }
        // An empty name and a 1001-character description, one over the 1000 named in the expected
        // message, make the save fail on both fields.
        main.type(R.id.etName, "")
        main.type(R.id.etDescription, "x".repeat(1001))
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        fun til(id: Int) = main.findViewById<TextInputLayout>(id).error?.toString()
        // The server's messages are shown on the layouts word for word.
        AppHost.until { til(R.id.tilName) == "This value should not be blank." }
        assertEquals("The description must be at most 1000 characters long.", til(R.id.tilDescription))
        assertEquals(R.id.editLogbookFragment, main.destination())
    }

    @Test
    fun editVehicleDetailsFromManageSaves() {
        val name = unique("Tuned logbook")
        val main = openOwnLogbook(name)
        main.findViewById<View>(R.id.containerEditVehicleDetails).performClick()
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment && main.shown(R.id.scrollView) }
        main.type(R.id.etHorsePower, "420")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // Horsepower is read from the backend's logbook info; a missing logbook or field gives
        // null, and the wait goes on.
        AppHost.until { AppHost.backend.logbookInfo(name)?.get("horsepower")?.asInt == 420 && main.destination() == R.id.manageLogbookFragment }
    }
}

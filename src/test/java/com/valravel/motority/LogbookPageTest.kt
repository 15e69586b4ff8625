package com.valravel.motority

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.logbook.ChooseYourCarDialogFragment
import app.logbook.LogbookFragmentArgs
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

private fun View.shows(text: String): Boolean = isShown && when (this) {
    is TextView -> this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

private fun MainActivity.top(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** A new logbook of the test account, its page opened as the app opens a logbook author. */
private fun MainActivity.openLogbook(name: String) {
    val slug = AppHost.backend.addLogbook(Backend.TEST_EMAIL, name)
    findNavController(R.id.nav_host_fragment).navigate(R.id.logbookFragment, LogbookFragmentArgs(slug).toBundle())
    AppHost.until { destination() == R.id.logbookFragment && window.decorView.shows("@$slug") }
}

private fun name() = "Logbook ${System.nanoTime() % 1000000}"

/** Signed in, on the manage screen of a new logbook, reached by its page's Manage entry; and the logbook's name. */
private fun managedLogbook(): Pair<MainActivity, String> {
    val main = startSignedIn()
    val name = name()
    main.openLogbook(name)
    main.findViewById<View>(R.id.btnManage).performClick()
    AppHost.until { main.destination() == R.id.manageLogbookFragment }
    return main to name
}

/** L1, L3-L6 (tall screen, so the page's vehicle row is laid out): the logbook page, its editing and removal, the handbook pickers, the current car. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LogbookPageTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun logbookPageShowsItsVehicle() {
        val main = startSignedIn()
        main.openLogbook(name())
        AppHost.until { main.window.decorView.shows("BMW M3") && main.findViewById<View>(R.id.btnManage).isShown }
    }

    @Test
    fun editLogbookRenamesIt() {
        val (main, name) = managedLogbook()
        main.findViewById<View>(R.id.containerEditChannel).performClick()
        AppHost.until { main.destination() == R.id.editLogbookFragment && main.window.decorView.shows(name) }
        val renamed = name()
        main.type(R.id.etName, renamed)
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { AppHost.backend.authorType(renamed) == "logbook" && main.destination() == R.id.manageLogbookFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { main.destination() == R.id.logbookFragment }
    }

    @Test
    fun deleteLogbookLeavesItsPage() {
        val (main, name) = managedLogbook()
        main.findViewById<View>(R.id.containerDeleteLogbook).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { AppHost.backend.authorType(name) == null && main.destination() == R.id.navigation_feed }
    }

    @Test
    fun makePickerSearchesAndModelFollowsMake() {
        val main = startSignedIn()
        main.sheetEntry(R.id.createLogBookContainer).childFragmentManager.pick("Car")
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment && main.findViewById<View>(R.id.scrollView).isShown }
        val pickers = main.top().childFragmentManager
        main.findViewById<View>(R.id.sovMake).performClick()
        val dialog = AppHost.waitFor { pickers.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        AppHost.until { dialog.shows("BMW") }
        dialog.findViewById<SearchView>(R.id.searchView).setQuery("Pors", false)
        AppHost.until { dialog.shows("Porsche") && !dialog.shows("BMW") }
        pickers.pick("Porsche")
        main.findViewById<View>(R.id.sovModel).performClick()
        pickers.pick("Cayman")
        AppHost.until { main.findViewById<View>(R.id.scrollView).shows("Cayman") }
    }

    @Test
    fun chooseYourCurrentCar() {
        val main = startSignedIn()
        ChooseYourCarDialogFragment().show(main.supportFragmentManager, null)
        val dialog = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChooseYourCarDialogFragment>().firstOrNull() }
        val view = AppHost.waitFor { dialog.view }
        check(!view.findViewById<View>(R.id.btnSubmit).isEnabled)
        view.findViewById<View>(R.id.sovMake).performClick()
        dialog.childFragmentManager.pick("Porsche")
        view.findViewById<View>(R.id.sovModel).performClick()
        dialog.childFragmentManager.pick("911")
        view.findViewById<View>(R.id.btnSubmit).performClick()
        AppHost.until { AppHost.backend.currentRide(Backend.TEST_EMAIL) == "porsche-911" && !dialog.isAdded }
    }
}

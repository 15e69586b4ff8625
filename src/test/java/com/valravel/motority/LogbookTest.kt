package com.valravel.motority

import android.view.View
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L1-L6: logbooks and the handbook pickers against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LogbookTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun createLogbookFromTheProfileSheet() {
        val main = startSignedIn()
        main.sheetEntry(R.id.createLogBookContainer).childFragmentManager.pick("Car")
        AppHost.until { main.destination() == R.id.vehicleDetailsFragment }
        val details = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as Fragment
        AppHost.until { main.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE }
        fun choose(option: Int, text: String) {
            main.findViewById<View>(option).performClick()
            details.childFragmentManager.pick(text)
        }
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
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { main.destination() == R.id.editLogbookFragment }
        val name = "Logbook ${System.nanoTime() % 1000000}"
        main.type(R.id.etName, name)
        main.type(R.id.etDescription, "My M3")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { AppHost.backend.authorType(name) == "logbook" && main.destination() == R.id.logbookFragment }
    }
}

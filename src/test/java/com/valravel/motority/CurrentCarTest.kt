package com.valravel.motority

import android.view.View
import app.logbook.ChooseYourCarDialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** L6: the choose-your-car dialog saves the picked make and model as the current ride. */
@RunWith(RobolectricTestRunner::class)
class CurrentCarTest {
    @After
    fun tearDown() = stopKoin()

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

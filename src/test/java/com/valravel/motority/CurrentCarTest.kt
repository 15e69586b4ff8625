/*
 * Checks the current-car picker for a signed-in user. The dialog is shown by hand, the make and
 * model are picked through nested picker dialogs, and the saved ride is read back from the
 * backend.
 */
package com.valravel.motority

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.logbook.ChooseYourCarDialogFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** L5, L6: the choose-your-car dialog pages its models and saves the picked make and model as the current ride. */
@RunWith(RobolectricTestRunner::class)
class CurrentCarTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun chooseYourCurrentCar() {
        // Posted with the test user's own token through the backend API before the app launches.
        for (i in 1..25) Ui.call(Ui.me(), "POST", "handbook/makes/ferrari/models", """{"name":"SF $i"}""") // 26 models: two pages
        val main = startSignedIn()
        ChooseYourCarDialogFragment().show(main.supportFragmentManager, null)
        val dialog = AppHost.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChooseYourCarDialogFragment>().firstOrNull() }
        val view = AppHost.waitFor { dialog.view }
        // Submit stays disabled until a make and model are chosen.
        check(!view.findViewById<View>(R.id.btnSubmit).isEnabled)
        view.findViewById<View>(R.id.sovMake).performClick()
        dialog.childFragmentManager.pick("Ferrari")
        view.findViewById<View>(R.id.sovModel).performClick()
        val models = AppHost.waitFor { dialog.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        val list = models.findViewById<RecyclerView>(R.id.rvItems)
        // The block scrolls to the current last item on every attempt, so a list that grows at its
        // end is pushed further each time until "SF 25" is bound.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); models.rowWith("SF 25") }.performClick()
        view.findViewById<View>(R.id.btnSubmit).performClick()
        // The ride is stored as a slug built from the make and model, and the dialog must also
        // close.
        AppHost.until { AppHost.backend.currentRide(Backend.TEST_EMAIL) == "ferrari-sf-25" && !dialog.isAdded }
    }
}

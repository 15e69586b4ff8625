package com.valravel.motority

import android.view.View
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
import org.robolectric.Shadows.shadowOf

internal fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

/** Signed in, past onboarding, on the feed. */
internal fun startSignedIn(): MainActivity {
    AppHost.signIn()
    KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
    val main = AppHost.launch().get()
    AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.navigation_feed }
    return main
}

/** The avatar in the toolbar opens the profile sheet; [id] is clicked on it. */
internal fun MainActivity.sheetEntry(id: Int): ProfileBottomSheetDialog {
    findViewById<View>(R.id.ivUserAvatar).performClick()
    val sheet = AppHost.waitFor { supportFragmentManager.fragments.filterIsInstance<ProfileBottomSheetDialog>().firstOrNull()?.view }
    sheet.findViewById<View>(id).performClick()
    return supportFragmentManager.fragments.filterIsInstance<ProfileBottomSheetDialog>().first()
}

private fun View.rowWith(text: String): View? = when {
    this is TextView && this.text.toString() == text -> generateSequence(this as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).rowWith(text) }.firstOrNull()
    else -> null
}

/** Clicks the row showing [text] in a picker dialog shown on this manager. */
internal fun FragmentManager.pick(text: String) =
    AppHost.waitFor { fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.rowWith(text) } }.performClick()

internal fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** C1-C7: channels against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun createChannelFromTheProfileSheet() {
        val main = startSignedIn()
        main.sheetEntry(R.id.createChannelContainer).childFragmentManager.pick("Media")
        AppHost.until { main.destination() == R.id.createChannelFragment }
        val n = System.nanoTime() % 1000000
        main.type(R.id.etName, "Channel $n")
        main.type(R.id.etShortName, "ch$n")
        main.type(R.id.etDescription, "News")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { AppHost.backend.authorType("Channel $n") == "channel" }
    }
}

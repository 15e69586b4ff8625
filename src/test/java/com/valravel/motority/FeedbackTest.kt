/*
 * Drives the feedback screens through the running app under Robolectric. Each test signs in a user
 * made with unique, reaches a form through the UI, fills its fields, and then checks both the
 * screen and what AppHost.backend recorded. The settings form is reached through openFeedback and
 * submitted from the activity's accept menu item. The popup is a child fragment of the post screen
 * and has its own submit button. The type and error helpers read fields from a fragment's view, so
 * that view must exist when they are called.
 */
package com.valravel.motority

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.feedback.FeedbackPopupFragment
import app.navigation.post.PostFragmentArgs
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.valravel.motority.ProfileTest.Companion.click
import com.valravel.motority.ProfileTest.Companion.closeAll
import com.valravel.motority.ProfileTest.Companion.destination
import com.valravel.motority.ProfileTest.Companion.open
import com.valravel.motority.ProfileTest.Companion.startAs
import com.valravel.motority.ProfileTest.Companion.unique
import com.valravel.motority.SettingsTest.Companion.openSettings
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** P15, P16: the feedback form from settings and the feedback popup on the post screen. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * Runs closeAll after every test, including one that failed an assertion.
     */
    @After
    fun tearDown() = closeAll()

    /**
     * Goes from settings through the feedback hint and returns the fragment that main.open finds
     * on feedbackFragment; callers type into it straight away.
     */
    private fun openFeedback(main: MainActivity): Fragment {
        openSettings(main).click(R.id.tvFeedbackHint)
        return main.open(R.id.feedbackFragment)
    }

    /**
     * Sets the text directly, without key events, on the EditText with that id inside the
     * fragment's view; requireView throws if the view is gone.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    /**
     * Returns the error currently set on that TextInputLayout, or null when there is none.
     */
    private fun Fragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id).error

    @Test
    fun feedbackIsSentAndTheFormCloses() {
        val main = startAs(unique("critic"))
        val form = openFeedback(main)
        // SettingsTest.wordless must have nothing to report about the form before anything is
        // typed.
        assertEquals(emptyList<Int>(), SettingsTest.wordless(form.requireView()))
        val text = unique("Great app ")
        form.type(R.id.etEmail, "critic@example.com")
        form.type(R.id.etMessage, text)
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // The test waits for settings to become the current destination before it looks up the
        // stored record.
        AppHost.until { main.destination() == R.id.settingsFragment }
        // The record must carry the exact text and type 3; unique keeps feedback from other tests
        // from matching.
        assertNotNull(AppHost.backend.feedback().find { it.get("feedback").asString == text && it.get("type").asInt == 3 })
    }

    @Test
    fun serverErrorsShowOnTheirFieldsAndClearWhenFixed() {
        val main = startAs(unique("typo"))
        val form = openFeedback(main)
        // The email is malformed and the message is left empty, so the submit should fail on both
        // fields.
        form.type(R.id.etEmail, "not-an-email")
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // Both layouts must show an error, and the condition is polled because the errors arrive
        // after the submit.
        AppHost.until { form.error(R.id.tilEmail) != null && form.error(R.id.tilMessage) != null }
        form.type(R.id.etEmail, "typo@example.com")
        form.type(R.id.etMessage, "Hello")
        // Checked without waiting: editing a field must clear its error at once, not on the next
        // submit.
        assertNull(form.error(R.id.tilEmail))
        assertNull(form.error(R.id.tilMessage))
    }

    @Test
    fun feedbackPopupOnAPostSendsTheMessage() {
        val me = unique("reader")
        val main = startAs(me)
        val slug = AppHost.backend.addPost("$me@example.com", "Sunday drive")
        // The stored post-shown count is set before the post screen opens; the test then expects a
        // feedback popup among that screen's child fragments.
        Hawk.put("com.valravel.motority.ui.fragment.onboarding.extras.POST_SHOWN_COUNT", 14)
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.postFragment, PostFragmentArgs(slug, false).toBundle())
        val post = main.open<Fragment>(R.id.postFragment)
        // The popup is taken only once its view exists, because type and click read that view.
        val popup = AppHost.waitFor { post.childFragmentManager.fragments.filterIsInstance<FeedbackPopupFragment>().firstOrNull { it.view != null } }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(popup.requireView()))
        val text = unique("Nice ride ")
        popup.type(R.id.etFeedback, text)
        popup.click(R.id.btnSubmit)
        // Passes once the backend holds the typed text and the popup no longer has a dialog.
        AppHost.until { AppHost.backend.feedback().any { it.get("feedback").asString == text } && popup.dialog == null }
    }
}

/*
 * Each test drives MainActivity under Robolectric: openSignIn reaches the sign-in screen, submit
 * fills and sends the form, and AppHost.until waits for the presenter or the views to reach the
 * expected state. tearDown stops Koin after every test, so each test's launch finds no Koin
 * context left over from the one before.
 */
package com.valravel.motority

import android.widget.Button
import android.widget.EditText
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** A2: sign in with email and password from the start screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Gives the id of the nav host's current destination, or null while it has none; openSignIn
     * and the tests compare it with R.id destinations.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun openSignIn(): MainActivity {
        val main = AppHost.launch().get()
        // The start screen and the sign-in screen both have a btnSignIn. Waiting for each
        // destination first makes the click land on that screen's button and lets submit find
        // etEmail and etPassword.
        AppHost.until { main.destination() == R.id.startFragment }
        main.findViewById<Button>(R.id.btnSignIn).performClick()
        AppHost.until { main.destination() == R.id.authFragment }
        return main
    }

    private fun MainActivity.submit(email: String, password: String) {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<Button>(R.id.btnSignIn).performClick()
    }

    @Test
    fun rightPasswordSignsIn() {
        val main = openSignIn()
        // Its button and fields show their words, its back button a picture.
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.findViewById(R.id.nav_host_fragment)))
        assertEquals(emptyList<Int>(), SettingsTest.pictureless(main.findViewById(R.id.nav_host_fragment)))
        main.submit(Backend.TEST_EMAIL, Backend.TEST_PASSWORD)
        // Passing is judged only by the presenter gaining an author; nothing here checks where
        // navigation goes afterwards.
        AppHost.until { main.presenter.hasAuthor }
    }

    @Test
    fun shortPasswordIsRefusedOnItsField() {
        val main = openSignIn()
        // "abc" has three characters, so the check is on length alone; the password field must
        // show an error and no author may be loaded.
        main.submit(Backend.TEST_EMAIL, "abc")
        AppHost.until { true }
        assertNotNull(main.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertFalse(main.presenter.hasAuthor)
    }

    @Test
    fun malformedEmailAndBlankPasswordAreRefusedOnTheirFieldsUntilMended() {
        val main = openSignIn()
        // "test@example" has no dot after the @, and the password is six spaces, so it is blank.
        // Its error is the empty-field message, not a length one.
        main.submit("test@example", "      ")
        AppHost.until { true }
        val email = main.findViewById<TextInputLayout>(R.id.tilEmail)
        val password = main.findViewById<TextInputLayout>(R.id.tilPassword)
        assertEquals(main.getString(R.string.error_invalid_email), email.error)
        assertEquals(main.getString(R.string.error_empty_required_field), password.error)
        main.findViewById<EditText>(R.id.etEmail).setText(Backend.TEST_EMAIL)
        main.findViewById<EditText>(R.id.etPassword).setText(Backend.TEST_PASSWORD)
        // Typing the valid values clears both field errors without a second submit.
        assertNull(email.error)
        assertNull(password.error)
        // Mending the fields sends nothing, so the presenter still has no author.
        assertFalse(main.presenter.hasAuthor)
    }

    @Test
    fun wrongPasswordIsAnsweredWithLoginFailed() {
        val main = openSignIn()
        main.submit(Backend.TEST_EMAIL, "wrong-password")
        // The failure is read from the shown message; the app then stays on authFragment.
        AppHost.until { main.shows(main.getString(R.string.error_login_failed)) }
        assertFalse(main.presenter.hasAuthor)
        assertEquals(R.id.authFragment, main.destination())
    }
}

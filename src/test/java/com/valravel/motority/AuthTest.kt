/*
 * Drives the sign-in screens of MainActivity under Robolectric against the backend that AppHost
 * serves. Each test launches through AppHost, moves between navigation destinations by clicking
 * views, and waits on the nav controller or on the presenter, so success is read from where the
 * app ends up. The private MainActivity extensions are a small vocabulary that the tests chain: go
 * always waits for its destination before returning, so the next step sees the new fragment. Koin
 * is stopped after every test, so no test's launch is left with an earlier test's context.
 */
package com.valravel.motority

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.ui.auth.TermsDialog
import app.web.tokens.HtmlTokenParser
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.valravel.motority.ui.fragment.auth.BaseAuthWithSocial
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/** A1, A3-A5: the start screen, sign up, password recovery and the Apple sign-in page, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @After
    fun tearDown() = stopKoin()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id
    /**
     * The fragment on screen is the primary navigation fragment of the nav host's child manager;
     * both !! calls throw if the host or its fragment is absent, so call this only once a
     * destination has been reached.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * A click that leads anywhere other than [to] leaves AppHost.until waiting on the destination.
     */
    private fun MainActivity.go(button: Int, to: Int) { click(button); AppHost.until { destination() == to } }

    /**
     * The terms dialog is a child of the current screen's fragment, not of the activity.
     * SettingsTest.wordless must give an empty list for its view before Proceed is clicked; only
     * then do the pending sign-up or social sign-in go on.
     */
    private fun MainActivity.acceptTerms() {
        val terms = AppHost.waitFor { screen().childFragmentManager.fragments.firstOrNull { it is TermsDialog } }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(terms.requireView()))
        terms.requireView().findViewById<View>(R.id.btnProceed).performClick()
    }

    /** Waits until an activity of [cls] is started for a result (the app's own starts are passed over). */
    private fun MainActivity.starts(cls: Class<*>) =
        AppHost.until { generateSequence { shadowOf(this).nextStartedActivityForResult }.any { it.intent.component?.className == cls.name } }

    /**
     * Every flow begins from a fresh launch that has settled on the start screen.
     */
    private fun start() = AppHost.launch().get().also { main -> AppHost.until { main.destination() == R.id.startFragment } }

    /**
     * Base 36 of System.nanoTime, so a reading of 36 gives "10"; it keeps new names and emails
     * from matching accounts already on the backend.
     */
    private fun unique() = System.nanoTime().toString(36)
    private fun signUpForm() = start().also { it.go(R.id.btnSignUp, R.id.registrationFragment) }
    /**
     * Recovery is reached through sign-in: from the start screen to the sign-in screen, then
     * through its forgot-password link, waiting for each destination in turn.
     */
    private fun recovery() = start().also { it.go(R.id.btnSignIn, R.id.authFragment); it.go(R.id.tvForgotPassword, R.id.recoveryPasswordFragment) }
    private fun MainActivity.submitSignUp(email: String, password: String) {
        type(R.id.etEmail, email); type(R.id.etPassword, password); click(R.id.btnSignUp)
    }
    private fun MainActivity.recover(email: String) { type(R.id.etEmail, email); click(R.id.btnSubmit) }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone's screen, where the start screen's buttons fit between its bars
    fun startScreenOffersSkipSignUpAndSignIn() {
        val main = start()
        AppHost.until { main.findViewById<View>(R.id.btnSkip).visibility == View.VISIBLE }
        // The close button hides with its container, and Skip and the sign buttons are reached by a finger.
        assertEquals(false, main.findViewById<View>(R.id.btnClose).isShown)
        // SettingsTest.unreachable must find nothing on the start screen at this phone size.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.screen().requireView()))
        main.go(R.id.btnSignUp, R.id.registrationFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { main.destination() == R.id.startFragment }
        main.go(R.id.btnSignIn, R.id.authFragment)
    }

    @Test
    fun signUpRegistersAndSignsIn() {
        val main = signUpForm()
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.screen().requireView()))
        val name = "Ann" + unique()
        main.type(R.id.etFirstName, name)
        main.type(R.id.etLastName, "Lee")
        // The username is filled from the first and last name joined with no space, so "Ann1k9"
        // and "Lee" give "Ann1k9Lee".
        assertEquals(name + "Lee", main.findViewById<EditText>(R.id.etUsername).text.toString())
        main.submitSignUp("$name@example.com", "secret12")
        main.acceptTerms()
        // Success is read from the presenter gaining an author rather than from any destination.
        AppHost.until { main.presenter.hasAuthor }
    }

    @Test
    fun aRotationWhileTheTermsShowRecreatesTheApp() {
        // The controller is kept, not its activity, because recreate is called on it later.
        val screen = AppHost.launch()
        AppHost.until { screen.get().destination() == R.id.startFragment }
        screen.get().go(R.id.btnSignUp, R.id.registrationFragment)
        screen.get().type(R.id.etFirstName, "Rot" + unique())
        screen.get().submitSignUp("rot${unique()}@example.com", "secret12")
        // Reaching the terms dialog shows that the form passed its own checks before the recreate.
        AppHost.waitFor { screen.get().screen().childFragmentManager.fragments.firstOrNull { it is TermsDialog } }
        // the recreated app starts over on the start screen, without the terms
        val main = screen.recreate().get()
        AppHost.until { main.destination() == R.id.startFragment }
    }

    /** A caller's extra under the splash screen's flag name does not reach the main screen in the flag's place. */
    @Test
    fun aLaunchExtraDoesNotMarkASignedOutUserAsSignedIn() {
        AppHost.backend
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("Authorized", true)).setup()
        // The default of true means this passes only if the started intent carries the extra as
        // false. A forwarded caller's true fails, and so does a missing extra, because both read
        // as true.
        assertFalse(AppHost.waitFor { shadowOf(splash.get()).peekNextStartedActivity() }.getBooleanExtra("Authorized", true))
    }

    @Test
    fun signUpShowsTheServersEmailErrorOnItsField() {
        val main = signUpForm()
        main.type(R.id.etFirstName, "Taken" + unique())
        // Backend.TEST_EMAIL already has an account, so the server rejects the address only after
        // the terms are accepted.
        main.submitSignUp(Backend.TEST_EMAIL, "secret12")
        main.acceptTerms()
        AppHost.until { main.findViewById<TextInputLayout>(R.id.tilEmail).error == "This email is already used." }
        assertFalse(main.presenter.hasAuthor)
    }

    @Test
    fun recoveryConfirmsAndGoesBack() {
        val main = recovery()
        assertEquals(emptyList<Int>(), SettingsTest.wordless(main.screen().requireView()))
        // A malformed address is refused on the spot: the field's error is checked without any
        // wait.
        main.recover("not an email")
        assertNotNull(main.findViewById<TextInputLayout>(R.id.tilEmail).error)
        main.recover(Backend.TEST_EMAIL)
        AppHost.until { main.destination() == R.id.authFragment }
        assertTrue(main.shows(main.getString(R.string.hint_recovery_success)))
    }

    @Test
    fun appleSignInReadsTheTokenFromTheBackendsPageAndSignsIn() {
        val main = start()
        main.click(R.id.ibAppleLogin)
        main.acceptTerms()
        AppHost.until { main.destination() == R.id.appleSignInFragment }
        val code = unique()
        // Posts a form with a fresh code and a state of "s" to the backend's api/apple path and
        // keeps the HTML it answers with.
        val page = (URL(AppHost.backend.baseUrl() + "api/apple").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("code=$code&state=s".toByteArray()) }
            inputStream.use { String(it.readAllBytes()) }
        }
        val web = main.findViewById<WebView>(R.id.wvLogin)
        // The WebView loads nothing here. The test tells its client that the page finished, then
        // hands the fetched page to the interface registered as AppleAuthBridge, and
        // parseAccessToken reads the token from it.
        shadowOf(web).webViewClient.onPageFinished(web, "https://backend.example/api/apple")
        (shadowOf(web).getJavascriptInterface("AppleAuthBridge") as HtmlTokenParser).parseAccessToken(page)
        AppHost.until { main.presenter.hasAuthor }
    }

    @Test
    fun googleAndFacebookHandTheirRequestsToTheirLibrariesAndTheirTokensSignIn() {
        val main = start()
        main.click(R.id.ibGoogleLogin)
        main.acceptTerms()
        main.starts(SignInHubActivity::class.java)
        main.click(R.id.ibFacebookLogin)
        main.acceptTerms()
        main.starts(FacebookActivity::class.java)
        (main.screen() as BaseAuthWithSocial).onGoogleTokenReceived("g" + unique())
        AppHost.until { main.presenter.hasAuthor }
    }

    @Test
    fun signUpRefusesBadFieldsBeforeTheTerms() {
        val main = signUpForm()
        main.submitSignUp("ann@", "abcd")
        // The condition is always true, so the call does only what AppHost.until does before its
        // first check.
        AppHost.until { true }
        fun error(til: Int) = main.findViewById<TextInputLayout>(til).error?.toString()
        assertEquals(main.getString(R.string.error_invalid_email), error(R.id.tilEmail))
        assertEquals(main.getString(R.string.error_short_password), error(R.id.tilPassword))
        assertEquals(main.getString(R.string.error_empty_required_field), error(R.id.tilUsername))
        // No terms dialog means the local checks stopped the sign-up before any request was made.
        assertTrue(main.screen().childFragmentManager.fragments.none { it is TermsDialog })
    }

    @Test
    fun signUpShowsTheServersUsernameAndPasswordErrorsOnTheirFields() {
        val main = signUpForm()
        main.type(R.id.etUsername, "tester")
        // Four characters failed the form's own check in the test above, but five pass it. The
        // server then demands six and reports "tester" as taken, so both errors come from it.
        main.submitSignUp("new${unique()}@example.com", "abcde")
        main.acceptTerms()
        AppHost.until { main.findViewById<TextInputLayout>(R.id.tilUsername).error == "This username is already used." }
        assertEquals("The password must be at least 6 characters long.", main.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertFalse(main.presenter.hasAuthor)
    }

    @Test
    fun recoveryOfAnUnknownEmailShowsTheErrorAndStays() {
        val main = recovery()
        main.recover("nobody${unique()}@example.com")
        AppHost.until { main.shows(main.getString(R.string.error_unknown_message)) }
        assertEquals(R.id.recoveryPasswordFragment, main.destination())
        assertFalse(main.shows(main.getString(R.string.hint_recovery_success)))
    }
}

/** Whether a visible text on the screen (a field, a snackbar) reads [text]. */
internal fun MainActivity.shows(text: String): Boolean {
    // Only an exact match counts. isShown also rules out a view under a hidden parent.
    fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
    // The search starts at the activity window's decor view, so views in another window, such as a
    // separate dialog's, are not looked at.
    return find(window.decorView)
}

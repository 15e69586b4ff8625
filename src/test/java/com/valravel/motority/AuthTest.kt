package com.valravel.motority

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.ui.auth.TermsDialog
import app.web.tokens.HtmlTokenParser
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainActivity.go(button: Int, to: Int) { click(button); AppHost.until { destination() == to } }

    private fun MainActivity.acceptTerms() {
        val terms = AppHost.waitFor { screen().childFragmentManager.fragments.firstOrNull { it is TermsDialog } }
        terms.requireView().findViewById<View>(R.id.btnProceed).performClick()
    }

    private fun start() = AppHost.launch().get().also { main -> AppHost.until { main.destination() == R.id.startFragment } }

    private fun unique() = System.nanoTime().toString(36)

    @Test
    fun startScreenOffersSkipSignUpAndSignIn() {
        val main = start()
        AppHost.until { main.findViewById<View>(R.id.btnSkip).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.containerClose).visibility)
        main.go(R.id.btnSignUp, R.id.registrationFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { main.destination() == R.id.startFragment }
        main.go(R.id.btnSignIn, R.id.authFragment)
    }

    @Test
    fun signUpRegistersAndSignsIn() {
        val main = start()
        main.go(R.id.btnSignUp, R.id.registrationFragment)
        val name = "Ann" + unique()
        main.type(R.id.etFirstName, name)
        main.type(R.id.etLastName, "Lee")
        assertEquals(name + "Lee", main.findViewById<EditText>(R.id.etUsername).text.toString())
        main.type(R.id.etEmail, "$name@example.com")
        main.type(R.id.etPassword, "secret12")
        main.click(R.id.btnSignUp)
        main.acceptTerms()
        AppHost.until { main.presenter.hasAuthor }
    }

    @Test
    fun signUpShowsTheServersEmailErrorOnItsField() {
        val main = start()
        main.go(R.id.btnSignUp, R.id.registrationFragment)
        main.type(R.id.etFirstName, "Taken" + unique())
        main.type(R.id.etEmail, Backend.TEST_EMAIL)
        main.type(R.id.etPassword, "secret12")
        main.click(R.id.btnSignUp)
        main.acceptTerms()
        AppHost.until { main.findViewById<TextInputLayout>(R.id.tilEmail).error == "This email is already used." }
        assertFalse(main.presenter.hasAuthor)
    }

    @Test
    fun recoveryConfirmsAndGoesBack() {
        val main = start()
        main.go(R.id.btnSignIn, R.id.authFragment)
        main.go(R.id.tvForgotPassword, R.id.recoveryPasswordFragment)
        main.type(R.id.etEmail, "not an email")
        main.click(R.id.btnSubmit)
        assertNotNull(main.findViewById<TextInputLayout>(R.id.tilEmail).error)
        main.type(R.id.etEmail, Backend.TEST_EMAIL)
        main.click(R.id.btnSubmit)
        AppHost.until { main.destination() == R.id.authFragment }
        assertTrue(main.shows(main.getString(R.string.hint_recovery_success)))
    }

    private fun MainActivity.shows(text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(window.decorView)
    }

    @Test
    fun appleSignInReadsTheTokenFromTheBackendsPageAndSignsIn() {
        val main = start()
        main.click(R.id.ibAppleLogin)
        main.acceptTerms()
        AppHost.until { main.destination() == R.id.appleSignInFragment }
        val code = unique()
        val page = (URL(AppHost.backend.baseUrl() + "api/apple").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("code=$code&state=s".toByteArray()) }
            inputStream.use { String(it.readAllBytes()) }
        }
        val web = main.findViewById<WebView>(R.id.wvLogin)
        shadowOf(web).webViewClient.onPageFinished(web, "https://backend.example/api/apple")
        (shadowOf(web).getJavascriptInterface("AppleAuthBridge") as HtmlTokenParser).parseAccessToken(page)
        AppHost.until { main.presenter.hasAuthor }
    }
}

/*
 * Drives the sign-up screen: it inflates the registration layout, wires listeners onto its fields,
 * and shows the results reported back through the SignUpView callbacks. Taps on the sign-up button
 * go to SignUpClickListener, which calls validateForm and then the presenter. Social sign-in
 * tokens go straight to the presenter, along with the invite code from the navigation arguments.
 * The usernameEdited flag is state shared between the name fields' auto-fill and the username
 * listeners. The presenter must be assigned before any sign-up or social callback runs, or the
 * lateinit access throws.
 */
package com.valravel.motority.ui.fragment.auth

import android.os.Bundle
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.registration.SignUpView
import androidx.core.widget.doAfterTextChanged
import app.ui.auth.RegistrationEmailTextWatcher
import app.ui.auth.RegistrationFragmentArgs
import app.ui.auth.RegistrationPasswordTextWatcher
import app.ui.auth.RegistrationUsernameFocusListener
import app.ui.auth.RegistrationUsernameTextWatcher
import com.valravel.motority.ui.utils.makeClickable
import com.valravel.motority.ui.utils.setHtmlText
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.auth.RegistrationPresenter
import com.valravel.motority.ui.activity.MainActivity
import kotlinx.android.synthetic.main.fragment_registration.*

class RegistrationFragment : BaseAuthWithSocial(), SignUpView {
    // Supplies inviteCode, which is passed unchanged into every registration and social sign-in
    // call.
    val navArgs by navArgs<RegistrationFragmentArgs>()
    // While this is false, edits to the first or last name overwrite the username; @JvmField
    // exposes it as a plain public field to any code holding the fragment.
    @JvmField var usernameEdited: Boolean = false
    lateinit var presenter: RegistrationPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvHintMotorsportProducts.setHtmlText(R.string.hint_motorsport_products)
        // A space separates the existing text from the clickable sign-in link, and tapping that
        // link pops back to the previous destination.
        tvSignIn.append(" ")
        tvSignIn.append(
            getString(R.string.sign_in).makeClickable(requireContext(), onClick = {
                findNavController().navigateUp()
            })
        )
        // Without LinkMovementMethod, the clickable span in this text would not receive taps.
        tvSignIn.movementMethod = LinkMovementMethod.getInstance()
        btnSignUp.setOnClickListener(SignUpClickListener(this))

        etEmail.addTextChangedListener(RegistrationEmailTextWatcher(this@RegistrationFragment))
        etPassword.addTextChangedListener(RegistrationPasswordTextWatcher(this@RegistrationFragment))

        // Fills the username from first and last name until the user edits it
        val updateUserName: (editable: Editable?) -> Unit = {
            if (!usernameEdited) {
                // Null text becomes an empty string and no separator is added, so first name "Ann"
                // and last name "Lee" give "AnnLee". This setText also fires the username text
                // watcher registered below.
                etUsername.setText("${etFirstName.text?.toString() ?: ""}${etLastName.text?.toString() ?: ""}")
            }
        }

        etFirstName.doAfterTextChanged(updateUserName)
        etLastName.doAfterTextChanged(updateUserName)
        etUsername.onFocusChangeListener = RegistrationUsernameFocusListener(this)
        etUsername.addTextChangedListener(RegistrationUsernameTextWatcher(this))
    }

    // The safe cast makes this a no-op when the fragment is not attached to a MainActivity.
    override fun showRegistrationSuccess() {
        (activity as? MainActivity)?.onAuthorized()
    }

    override fun showPasswordError(message: String) {
        tilPassword.error = message
    }

    override fun showEmailError(message: String) {
        tilEmail.error = message
    }

    override fun showUsernameError(message: String) {
        tilUsername.error = message
    }

    override fun showUnknownError() {
        showSnackbar(R.string.error_unknown_message)
    }

    // Each social path forwards its token with the matching network and the invite code; the Apple
    // path passes its idToken the same way.
    override fun onGoogleTokenReceived(token: String) {
        presenter.authWithSocial(SocialNetwork.GOOGLE, token, navArgs.inviteCode)
    }

    override fun onFacebookTokenReceived(token: String) {
        presenter.authWithSocial(SocialNetwork.FACEBOOK, token, navArgs.inviteCode)
    }

    override fun onAppleCodeReceived(idToken: String) {
        presenter.authWithSocial(SocialNetwork.APPLE, idToken, navArgs.inviteCode)
    }

    // All three social failures discard the Throwable and show the same generic snackbar.
    override fun onGoogleLoginFailed(t: Throwable) {
        showUnknownError()
    }

    override fun onFacebookLoginFailed(t: Throwable) {
        showUnknownError()
    }

    override fun onAppleLoginFailed(t: Throwable) {
        showUnknownError()
    }

    companion object {
        /**
         * Checks every field rather than stopping at the first failure, so every invalid field
         * shows an error at once; it returns true only if no check failed.
         */
        fun validateForm(fragment: RegistrationFragment): Boolean {
            var isValid = true
            if (!Patterns.EMAIL_ADDRESS.matcher(fragment.etEmail.text.toString()).matches()) {
                fragment.tilEmail.error = fragment.getString(R.string.error_invalid_email)
                isValid = false
            }

            if (fragment.etPassword.text.isNullOrBlank()) {
                fragment.tilPassword.error = fragment.getString(R.string.error_empty_required_field)
                isValid = false
            }

            // This runs after the blank check, so its message replaces the one set above: "" and "
            // " both end with the short-password error, while "abcd" (4 characters) fails only
            // here.
            if (fragment.etPassword.text.toString().length < 5) {
                fragment.tilPassword.error = fragment.getString(R.string.error_short_password)
                isValid = false
            }

            if (fragment.etUsername.text.isNullOrBlank()) {
                fragment.tilUsername.error = fragment.getString(R.string.error_empty_required_field)
                isValid = false
            }

            return isValid
        }
    }
}

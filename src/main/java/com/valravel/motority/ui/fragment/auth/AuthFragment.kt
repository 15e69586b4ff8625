package com.valravel.motority.ui.fragment.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.ids.ViewIds
import app.auth.registration.RegistrationRouterView
import app.ui.auth.EmailTextWatcher
import app.ui.auth.PasswordTextWatcher
import com.valravel.motority.ui.utils.clickableText as makeClickableText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.auth.AuthPresenter
import com.valravel.motority.ui.activity.MainActivity
import unnamed.AuthListener

class AuthFragment : BaseAuthWithSocial(), RegistrationRouterView {

    companion object {

        /**
         * Kind codes handed to AuthListener to tell the forgot-password and sign-in targets apart.
         */
        private const val BUTTON_FORGOT_PASSWORD = 0

        private const val BUTTON_SIGN_IN = 1

        /**
         * Runs every check without stopping early, so all field errors show at once. Returns false
         * if the email fails the full-string EMAIL_ADDRESS match, or the password is blank or
         * shorter than 5 characters.
         */
        fun validateCredentials(fragment: AuthFragment): Boolean {
            var isValid = fragment.requireView().findViewById<TextInputEditText>(ViewIds.etEmail)
                    .text.toString().matches(Patterns.EMAIL_ADDRESS.toRegex())
            if (!isValid) {
                fragment.requireView().findViewById<TextInputLayout>(ViewIds.tilEmail)
                        .error = fragment.getString(R.string.error_invalid_email)
            }
            if (fragment.requireView().findViewById<TextInputEditText>(ViewIds.etPassword)
                            .text.toString().isBlank()) {
                isValid = false
                fragment.requireView().findViewById<TextInputLayout>(ViewIds.tilPassword)
                        .error = fragment.getString(R.string.error_empty_required_field)
            }
            // Runs after the blank check and overwrites its error when both hold. An empty
            // password shows the short-password message, six spaces keep the empty-field one, and
            // "abcd" gets the short one.
            if (fragment.requireView().findViewById<TextInputEditText>(ViewIds.etPassword)
                            .text.toString().length < 5) {
                isValid = false
                fragment.requireView().findViewById<TextInputLayout>(ViewIds.tilPassword)
                        .error = fragment.getString(R.string.error_short_password)
            }
            return isValid
        }
    }
    /**
     * Must be assigned before any social token or code arrives, or the callbacks throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AuthPresenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The space separates the existing label from the appended link.
        requireView().findViewById<TextView>(ViewIds.tvSignUp).append(" ")
        // invite_code is put explicitly as null, so the argument is present but carries no code.
        requireView().findViewById<TextView>(ViewIds.tvSignUp).append(getString(R.string.sign_up).makeClickableText(
                requireContext(), onClick = {
            val bundle = Bundle()
            bundle.putString("invite_code", null)
            findNavController().navigate(R.id.action_authFragment_to_registrationFragment, bundle)
        }))

        // Without LinkMovementMethod the clickable span would not receive taps.
        requireView().findViewById<TextView>(ViewIds.tvSignUp).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(ViewIds.tvForgotPassword)
                .setOnClickListener(AuthListener(BUTTON_FORGOT_PASSWORD, this))

        requireView().findViewById<TextInputEditText>(ViewIds.etEmail).addTextChangedListener(EmailTextWatcher(this))

        requireView().findViewById<TextInputEditText>(ViewIds.etPassword).addTextChangedListener(PasswordTextWatcher(this))

        requireView().findViewById<Button>(ViewIds.btnSignIn)
                .setOnClickListener(AuthListener(BUTTON_SIGN_IN, this))
    }

    override fun navigateToMainScreen() {
        (activity as? MainActivity)?.setupAuthorizedState()
    }

    override fun onFacebookTokenReceived(token: String) {
        presenter.signInWithSocial(SocialNetwork.FACEBOOK, token)
    }

    override fun onGoogleTokenReceived(token: String) {
        presenter.signInWithSocial(SocialNetwork.GOOGLE, token)
    }

    override fun onAppleCodeReceived(token: String) {
        presenter.signInWithSocial(SocialNetwork.APPLE, token)
    }

    override fun onGoogleLoginFailed(t: Throwable) {
        showUnknownError()
    }

    override fun onFacebookLoginFailed(t: Throwable) {
        showUnknownError()
    }

    override fun onAppleLoginFailed(t: Throwable) {
        showUnknownError()
    }

    /**
     * The snackbar shows only while the loading overlay is visible; otherwise a failure is silent.
     */
    override fun showUnknownError() {
        if (requireView().findViewById<FrameLayout>(ViewIds.containerLoading).isVisible) {
            showSnackbar(R.string.error_login_failed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

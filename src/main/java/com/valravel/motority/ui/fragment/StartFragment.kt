package com.valravel.motority.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.ui.ids.ViewIds
import app.auth.registration.RegistrationRouterView
import app.ui.core.screens.main.StartFragmentArgs
import com.valravel.motority.ui.utils.setVisible
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.auth.AuthPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.auth.BaseAuthWithSocial

/**
 * Entry auth screen offering skip or close (chosen by the showSkip argument), sign-up, sign-in and
 * social sign-in. System back goes to the activity's start flow instead of popping.
 */
class StartFragment : BaseAuthWithSocial(), RegistrationRouterView {

    /**
     * One listener class serves all four buttons. The kind value selects the action, and any value
     * outside the companion constants does nothing.
     */
    inner class ButtonClickListener(private val kind: Int, private val fragment: StartFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            when (kind) {
                BUTTON_SKIP -> {
                    // The start screen is removed from the back stack
                    fragment.findNavController().navigate(
                            R.id.onboardingPagerFragment, null,
                            navOptions {
                                // Inclusive pop means back from onboarding never returns to this
                                // screen.
                                popUpTo(R.id.startFragment) { inclusive = true }
                            })
                }

                // The safe cast makes this a no-op when the host activity is not MainActivity.
                BUTTON_CLOSE -> {
                    (fragment.activity as? MainActivity)?.navigateBackToStart()
                }

                BUTTON_SIGN_UP -> {
                    fragment.findNavController()
                            .navigate(R.id.registrationFragment, null)
                }

                BUTTON_SIGN_IN -> {
                    findNavController().navigate(R.id.authFragment, null)
                }
            }
        }
    }
    /**
     * Must be assigned before any social token or code arrives, or the callbacks throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AuthPresenter
    private val navArgs: StartFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close and skip are mutually exclusive: exactly one is visible for either showSkip value.
        requireView().findViewById<ConstraintLayout>(ViewIds.containerClose)
                .setVisible(!navArgs.showSkip)

        requireView().findViewById<Button>(ViewIds.btnSkip)
                .setVisible(navArgs.showSkip)

        requireView().findViewById<Button>(ViewIds.btnSkip)
                .setOnClickListener(ButtonClickListener(BUTTON_SKIP, this))

        requireView().findViewById<ImageButton>(ViewIds.btnClose)
                .setOnClickListener(ButtonClickListener(BUTTON_CLOSE, this))

        requireView().findViewById<Button>(ViewIds.btnSignUp)
                .setOnClickListener(ButtonClickListener(BUTTON_SIGN_UP, this))

        requireView().findViewById<Button>(ViewIds.btnSignIn)
                .setOnClickListener(ButtonClickListener(BUTTON_SIGN_IN, this))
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

    override fun showUnknownError() {
        // The failure snackbar appears only while the loading overlay is visible. A social failure
        // with the overlay hidden shows nothing.
        if (requireView().findViewById<FrameLayout>(ViewIds.containerLoading).isVisible) {
            showSnackbar(R.string.error_login_failed)
        }
    }

    private companion object {

        const val BUTTON_SKIP = 0

        const val BUTTON_CLOSE = 1

        const val BUTTON_SIGN_UP = 2

        const val BUTTON_SIGN_IN = 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is dropped when it is destroyed. It is enabled from the start,
        // so back never pops normally here.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                (activity as? MainActivity)?.navigateBackToStart()
            }
        })
    }
}

/*
 * Handles sign-up, either from form fields or from a social network token, by calling the auth use
 * case inside launchIO and reporting success to the view on the UI thread. Form validation
 * failures are turned into per-field errors on the view.
 */
package com.valravel.motority.presentation.presenters.auth

import app.auth.registration.SignUpView
import com.valravel.data.exceptions.FormValidationException
import com.valravel.domain.usecase.AuthUseCase
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class RegistrationPresenter : BasePresenter<SignUpView>() {

    private val authUseCase: AuthUseCase by inject()

    /**
     * Any throwable that is not a FormValidationException is ignored here. For each field key only
     * the first message is shown, and keys other than username, email and password are skipped.
     */
    override fun onError(throwable: Throwable) {
        if (throwable !is FormValidationException) {
            return
        }
        throwable.error.errors.forEach {
            when (it.key) {
                "username" -> view.showUsernameError(it.value.first().message)
                "email" -> view.showEmailError(it.value.first().message)
                "password" -> view.showPasswordError(it.value.first().message)
            }
        }
    }

    fun authWithSocial(network: SocialNetwork?, token: String?, inviteCode: String?) {
        // Loading is shown before the request starts, and nothing in this method hides it
        // afterwards.
        view.showLoading()
        launchIO {
            authUseCase.signInWithSocial(network, token, inviteCode)
            withUI {
                view.showRegistrationSuccess()
            }
        }
    }

    fun register(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        byEmail: Boolean,
        bySms: Boolean,
        inviteCode: String?
    ) {
        // Form validation errors are routed to onError
        launchIO(onError = ::onError) {
            authUseCase.register(username, firstName, lastName, email, password, byEmail, bySms, inviteCode)
            withUI {
                view.showRegistrationSuccess()
            }
        }
    }
}

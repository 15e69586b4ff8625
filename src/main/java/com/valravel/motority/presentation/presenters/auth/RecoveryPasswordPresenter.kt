/*
 * Sends a password-recovery request for the given email through the auth use case inside launchIO,
 * then tells the view on the UI thread that the password was sent.
 */
package com.valravel.motority.presentation.presenters.auth

import app.auth.registration.PasswordRecoveryView
import com.valravel.domain.usecase.AuthUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class RecoveryPasswordPresenter : BasePresenter<PasswordRecoveryView>() {

    private val authUseCase: AuthUseCase by inject()

    fun recoverPassword(email: String) {
        launchIO {
            authUseCase.recoverPassword(email)
            withUI { view.sendPasswordOnEmail() }
        }
    }
}

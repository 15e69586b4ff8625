/*
 * Drives sign-in for the registration flow. Each method calls AuthUseCase inside launchIO and then
 * navigates the view to the main screen inside withUI. Only the social path shows loading first.
 */
package com.valravel.motority.presentation.presenters.auth

import app.auth.registration.RegistrationRouterView
import com.valravel.domain.usecase.AuthUseCase
import com.valravel.domain.usecase.auth.SocialNetwork
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class AuthPresenter : BasePresenter<RegistrationRouterView>() {
    private val authUseCase: AuthUseCase by inject()

    fun authWithSocial(socialNetwork: SocialNetwork, token: String) {
        view.showLoading()
        launchIO {
            authUseCase.signInWithSocial(socialNetwork, token, null)
            withUI { view.navigateToMainScreen() }
        }
    }

    fun signIn(email: String, password: String) {
        launchIO {
            // No result is inspected, so navigation happens whenever signIn returns without
            // throwing.
            authUseCase.signIn(email, password)
            withUI {
                view.navigateToMainScreen()
            }
        }
    }
}

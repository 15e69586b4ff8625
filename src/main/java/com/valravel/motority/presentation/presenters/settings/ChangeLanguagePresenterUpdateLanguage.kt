package com.valravel.motority.presentation.presenters.settings

import com.valravel.motority.ui.utils.MotorityLocalization

fun ChangeLanguagePresenter.updateLanguage(motorityLocalization: MotorityLocalization) = launchIOWithDefaults {
    // The language is applied only after the token refresh completes without throwing.
    settingsUseCase.tokenRepository.refreshToken()

    withUI {
        view.hideLoading()
        view.sendLanguage(motorityLocalization)
    }
}

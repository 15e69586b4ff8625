/*
 * Language-selection presenter; on any error it resets the view to the held language and hides
 * loading.
 */
package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.LanguageView
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.ui.utils.MotorityLocalization
import org.koin.core.inject

class ChangeLanguagePresenter : BasePresenter<LanguageView>() {
    val settingsUseCase: SettingsUseCase by inject()

    /**
     * Must be assigned before onError runs, or reading it throws.
     */
    lateinit var currentLanguage: MotorityLocalization

    override fun onError(throwable: Throwable) {
        view.setLanguage(currentLanguage)
        view.hideLoading()
    }
}

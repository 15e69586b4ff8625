/*
 * Reads and writes the stored UI mode for the theme settings screen, turning the raw stored value
 * into a ThemeMode for the view. Each call runs in a coroutine and reaches the view through withUI
 * only after the repository call returns.
 */
package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.ThemeView
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.ui.utils.enums.ThemeMode
import kotlinx.coroutines.launch
import org.koin.core.inject

class ThemeSettingsPresenter : BasePresenter<ThemeView>() {

    private val settingsUseCase by inject<SettingsUseCase>()

    fun loadData() {
        launch {
            val raw = settingsUseCase.localSettingsRepository.getUiMode()
            // A stored value that matches no ThemeMode, or is missing, falls back to SYSTEM.
            val mode = ThemeMode.values().find { it.value == raw } ?: ThemeMode.SYSTEM
            withUI { view.showThemeData(mode) }
        }
    }

    fun selectTheme(themeMode: ThemeMode) {
        launch {
            settingsUseCase.localSettingsRepository.setUiMode(themeMode.value)
            withUI { view.setTheme(themeMode) }
        }
    }

}

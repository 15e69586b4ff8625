/*
 * Runs one notification toggle: the use case returns updated user settings, which replace the
 * presenter's copy, then the view marks that type's switch enabled on the UI thread.
 */
package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.NotificationsSettingsView
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase.NotificationType

internal class NotificationsSettingsPresenterSwitchNotificationState(
	private val presenter: NotificationsSettingsPresenter,
	private val type: NotificationType,
	private val isEnabled: Boolean
) {
	suspend fun run() {
		val useCase = presenter.settingsUseCase
		val userSettings = useCase.switchNotificationState(type, isEnabled)
		presenter.mUserSettings = userSettings
		presenter.withUI { (presenter.view as NotificationsSettingsView).updateSwitchEnabledState(type) }
	}
}

/*
 * Presenter for the notification settings screen: it holds the user settings, shows their push
 * states when a view attaches, and hands each switch toggle to a background task that stores the
 * updated settings, with an error handler attached.
 */
package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.NotificationsSettingsView
import com.valravel.domain.model.users.UserSettings
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase.NotificationType
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class NotificationsSettingsPresenter : BasePresenter<NotificationsSettingsView>() {
	
	/**
	 * Must be set before attachView runs; reading it while unset throws.
	 */
	lateinit var mUserSettings: UserSettings
	
	val settingsUseCase by inject<NotificationsSettingsUseCase>()
	
	override fun attachView(view: NotificationsSettingsView?) {
		super.attachView(view)
		
		(this.view as NotificationsSettingsView).updateSettings(mUserSettings.pushStates)
	}

	// A failure turns the switch back
	fun switchNotificationState(type: NotificationType, isEnabled: Boolean) =
		launchIO(onError = NotificationsSettingsPresenterSwitchError(this, type)) {
			NotificationsSettingsPresenterSwitchNotificationState(this@NotificationsSettingsPresenter, type, isEnabled).run()
		}
}

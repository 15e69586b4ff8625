package com.valravel.motority.presentation.presenters.settings

import app.base.mvp.BaseView
import app.ui.mvp.views.NotificationsSettingsView
import com.valravel.domain.model.users.UserSettings
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class NotificationsSettingsPresenter : BasePresenter() {
	
	lateinit var mUserSettings: UserSettings
	
	val settingsUseCase by inject<NotificationsSettingsUseCase>()
	
	/**
	 * mUserSettings must be assigned before attaching: reading an unassigned lateinit property
	 * throws UninitializedPropertyAccessException.
	 */
	override fun attachView(view: BaseView) {
		super.attachView(view)
		
		(this.view as NotificationsSettingsView).updateSettings(mUserSettings.pushStates)
	}

	fun switchNotificationState(type: NotificationsSettingsUseCase.NotificationType, isEnabled: Boolean) = launchIO(onError = NotificationsSettingsPresenterSwitchError(this, type)) { NotificationsSettingsPresenterSwitchNotificationState(this@NotificationsSettingsPresenter, type, isEnabled).run() }
}

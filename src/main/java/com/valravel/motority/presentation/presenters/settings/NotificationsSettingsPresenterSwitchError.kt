/*
 * Error callback for a failed notification toggle: it asks the presenter's view to reset the check
 * state of that type's switch, ignoring the throwable itself.
 */
package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.NotificationsSettingsView
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase.NotificationType

class NotificationsSettingsPresenterSwitchError(
    private val presenter: NotificationsSettingsPresenter,
    private val type: NotificationType,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        presenter.run {
            (view as NotificationsSettingsView).resetCheckState(type)
        }
    }
}

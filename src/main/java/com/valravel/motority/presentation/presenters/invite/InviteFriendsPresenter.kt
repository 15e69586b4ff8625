/*
 * Loads the rewards invite settings when the view first attaches. Then it either shows them on the
 * InviteView or navigates back when the lookup returns null.
 */
package com.valravel.motority.presentation.presenters.invite

import app.rewards.invite.InviteView
import com.valravel.domain.model.settings.rewards.RewardsInvite
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class InviteFriendsPresenter : BasePresenter<InviteView>() {

    private val appSettings: AppSettingsUseCase by inject()

    override fun onFirstViewAttach() {
        launchIO {

            // The lookup runs inside launchIO, and the view is touched only after switching with
            // withUI.
            val settings: RewardsInvite? = appSettings.getRewardsInviteSettings()

            withUI {
                // No invite settings available: leave the screen
                if (settings == null) {
                    view.navigateUp()
                } else {
                    view.showInviteInfo(settings)
                }
            }
        }
    }
}

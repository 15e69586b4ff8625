/*
 * Fills a RewardsView with a preview of permitted authors, the current user's points and the
 * rewards settings. Each one is loaded in its own launchIO block and handed to the view through
 * withUI.
 */
package com.valravel.motority.presentation.presenters.profile

import com.valravel.domain.usecase.profile.ProfileUseCase
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import app.post.detail.RewardsView
import kotlinx.coroutines.flow.collect
import org.koin.core.inject

class ProfileDialogPresenter : BasePresenter<RewardsView>() {

    /**
     * Koin resolves each use case on its first access to value, not when the presenter is built.
     */
    private val usersUseCase: Lazy<ProfileUseCase> = inject()
    private val appSettingsUseCase: Lazy<AppSettingsUseCase> = inject()

    fun loadData() {
        launchIO {
            usersUseCase.value
                .getPermittedAuthorsPreviewFlow(10)
                .collect { list ->
                    withUI { view.showPages(list.items, list.total) }
                }
        }

        launchIO {
            usersUseCase.value
                .getCurrentUserDetailsFlow()
                .collect { user ->
                    withUI { view.showPoints(user.points) }
                }
        }

        launchIO {
            // The settings are read once, unlike the two flows above, so later changes do not
            // reach the view.
            val settings = appSettingsUseCase.value.getRewardsSettings()
            withUI { view.updateInviteInfo(settings) }
        }
    }
}

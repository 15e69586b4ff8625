/*
 * Supplies paged poster lists for the settings screen, choosing the author role from the screen's
 * channel group.
 */
package com.valravel.motority.presentation.presenters.channels

import app.channels.view.PostersView
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.ui.fragment.channels.SettingsChannelsFragment
import org.koin.core.inject

class SettingsChannelsPresenter : BasePostersPresenter<PostersView>() {

    private val settingsUseCase: SettingsUseCase by inject()
    /**
     * Must be assigned before fetchPage runs, since reading it earlier throws.
     */
    internal lateinit var group: SettingsChannelsFragment.ChannelsGroup

    override suspend fun fetchPage(page: Int): AuthorsList {
        val role = when (group) {
            SettingsChannelsFragment.ChannelsGroup.OWNER -> AuthorRole.IS_OWNER
            SettingsChannelsFragment.ChannelsGroup.ASSIGN -> AuthorRole.IS_STAFF
        }
        // Asks for 100 items per page, limited to channel and logbook posters held under the
        // chosen role.
        return settingsUseCase.getPosters(
            100,
            page,
            listOf(PosterType.CHANNEL, PosterType.LOGBOOK),
            role
        )
    }

}

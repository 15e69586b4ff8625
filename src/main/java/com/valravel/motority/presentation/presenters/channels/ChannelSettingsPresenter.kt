/*
 * Loads a channel's staff count and removes channels by calling the injected use case's repository
 * inside IO coroutines, then passes each result to the DetailView through withUI.
 */
package com.valravel.motority.presentation.presenters.channels

import app.channels.view.DetailView
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.usecase.channels.ChannelsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class ChannelSettingsPresenter : BasePresenter<DetailView>() {

    private val channelsUseCase by inject<ChannelsUseCase>()
    /**
     * Must be assigned before either method runs, since both read its slug and a lateinit read
     * before assignment throws.
     */
    lateinit var mChannel: ChannelDetails
    @JvmField var generalInfo: AuthorGeneralInfo? = null

    fun loadAssignedUsers() {
        launchIOWithDefaults {
            val details = channelsUseCase.repository.loadChannelDetails(mChannel.slug)

            // Only the staff count of the loaded details reaches the view.
            withUI { view.showAssignedUsers(details.staffCount) }
        }
    }

    fun removeChannel() {
        launchIOWithDefaults {
            channelsUseCase.repository.removeChannel(mChannel.slug)

            withUI { view.onChannelRemoved() }
        }
    }
}

/*
 * Presenter for a channel form that loads series choices, creates a channel or updates an existing
 * one through the use cases, and reports results to the view. Work runs inside launch, and view
 * calls go through withUI. Callers fill the public properties before updateChannel. Validation
 * failures reach onError, which maps field keys to view errors.
 */
package com.valravel.motority.presentation.presenters.channels

import app.channels.view.ChannelView
import com.valravel.data.exceptions.FormValidationException
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.usecase.channels.ChannelsUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.launch
import org.koin.core.inject

class CreateChannelPresenter : BasePresenter<ChannelView>() {

    private val channelsUseCase: ChannelsUseCase by inject()
    private val authorsUseCase: AuthorsUseCase by inject()

    /**
     * Must be non-null whenever updateChannel runs with a channelId set, because it is asserted
     * with !! there.
     */
    var channelDetails: ChannelDetails? = null
    var authorInfo: AuthorGeneralInfo? = null
    var channelId: String? = null
    var category: HandbookCategory? = null

    fun updateSeries() {
        launch {
            channelsUseCase.getSeries().let {
                withUI {
                    view.showSeries(it)
                }
            }
        }
    }

    fun updateChannel(name: String, shortName: String?, series: List<Series>?, description: String) {
        // Nothing is sent until the channel being edited is known
        channelId?.let {
            launch {
                val response = authorsUseCase.updateAuthorProfile(
                    it, channelDetails!!, authorInfo
                )
                withUI {
                    view.hideLoading()
                    // If the details are any other type, loading is hidden but no update callback
                    // is made.
                    val details = response.details as? ChannelDetails
                    if (details != null)
                        view.channelUpdated(details, response.generalInfo)
                }
            }
        }
    }

    fun createChannel(
        name: String,
        shortName: String?,
        description: String,
        category: HandbookCategory,
        series: List<Series>?
    ) {
        // A null short name is stored as an empty string, and the category parameter, not the
        // category property, goes into the general info.
        launch {
            val details = ChannelDetails(
                name,
                shortName.orEmpty(),
                0,
                null,
                series
            )
            val generalInfo =
                AuthorGeneralInfo(description = description, categories = listOf(category))
            channelsUseCase.createChannel(details, generalInfo)
            // Loading is hidden and the screen closes only after createChannel returns.
            withUI {
                view.hideLoading()
                view.navigateUp()
            }
        }
    }

    /**
     * Each known field key shows only the first message in its list, and absent keys are skipped.
     * Loading is hidden for every throwable, whether it is a validation error or not.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is FormValidationException) {
            val data = throwable.error
            data.errors["channel.name"]?.apply { view.showChannelNameError(first().message) }
            data.errors["channel.description"]?.apply {
                view.showChannelDescriptionError(
                    first().message
                )
            }
            // The short name field's error arrives under the author.slug key.
            data.errors["author.slug"]?.apply {
                view.showChannelShortNameError(
                    first().message
                )
            }
            data.errors["channel.series"]?.apply { view.showSeriesError(first().message) }
        }
        view.hideLoading()
    }

}

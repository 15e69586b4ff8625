/*
 * Loads an author's media page by page. Each fetched page is appended to the media list held in
 * the shared MediaState, and that page is stored as the current source. The view then gets the
 * whole list inside withUI.
 */
package com.valravel.motority.presentation.presenters.author

import app.mediagallery.view.MediaGalleryView
import app.media2.MediaState
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.Job
import org.koin.core.inject

class MediaPresenter : BasePresenter<MediaGalleryView>() {
    private val authorsUseCase: AuthorsUseCase by inject()

    @JvmField val mediaState: MediaState = MediaState()
    lateinit var mAuthorSlug: String

    fun loadMedia(): Job = launchIO {
        // The next page is one past the last one fetched. With no source yet, it starts at 1, so
        // after page 2 it requests page 3.
        val page = (mediaState.mediaSource?.currentPage ?: 0) + 1
        val mediaList = authorsUseCase.getAuthorMedia(mAuthorSlug, page, 25)

        mediaState.media.addAll(mediaList.items)
        mediaState.mediaSource = mediaList

        withUI {
            with(view) {
                updateMedia(mediaState.media)
                hideLoading()
                hidePaginationLoading()
            }
        }
    }

    companion object
}

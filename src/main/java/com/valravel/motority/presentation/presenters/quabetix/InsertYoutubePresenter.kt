/*
 * Debounces YouTube link input: each link is stored, and after a one-second wait only the latest
 * one is matched against a pattern, fetched from the media repository off the UI thread, and shown
 * to the view as checking, preview or error.
 */
package com.valravel.motority.presentation.presenters.quabetix

import app.media4.MediaUseCase
import app.navigation.NamePatterns
import app.drafts.presentation.PreviewView
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject

class InsertYoutubePresenter : BasePresenter<PreviewView>() {

    private val mediaRepository: MediaUseCase by inject()

    /**
     * Holds the newest link, so pending delayed coroutines can detect that they are stale.
     */
    @JvmField var youtubeLink = ""

    fun uploadYoutubeLink(link: String) {
        youtubeLink = link
        // For example, if "a" is followed by "ab" within a second, the first coroutine sees "ab"
        // and stops.
        launch {
            delay(1000)
            // Only load the preview if the link hasn't changed during the delay
            if (link != youtubeLink) return@launch
            loadPreview()
        }
    }

    private fun loadPreview() {
        launchIO(false, ::onLoadYoutubeError) {
            // A non-matching link reports an error without sending any request.
            NamePatterns.YOUTUBE_PATTERN.find(youtubeLink, 0) ?: run {
                withUI { view.loadPreviewError() }
                return@launchIO
            }
            withUI { view.setChecking() }
            val media = mediaRepository.repository.requestYoutubeLink(youtubeLink)
            withUI { view.updatePreview(media) }
        }
    }

    private fun onLoadYoutubeError(t: Throwable) {
        view.loadPreviewError()
    }
}

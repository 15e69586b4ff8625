/*
 * Uploads each collected image URI in turn, passes the resulting media and a slug to the feedback
 * repository, then updates the view.
 */
package com.valravel.motority.presentation.presenters.author_verification

import android.net.Uri
import app.feedback2.FeedbackUseCase
import app.media4.MediaUseCase
import app.imagepicker.view.ImagePickerView
import com.valravel.domain.model.media.Media
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.launch
import org.koin.core.inject

class AuthorVerificationPresenter : BasePresenter<ImagePickerView>() {

    private val repository by inject<FeedbackUseCase>()
    private val mediaLoader by inject<MediaUseCase>()
    /**
     * Read by loadImages in insertion order; nothing in this presenter clears it.
     */
    val imageUris: MutableList<Uri> = mutableListOf()


    /**
     * Uploads run one after another, so the result order matches imageUris; an empty list gives an
     * empty result.
     */
    private suspend fun loadImages(): List<Media> {
        val images: MutableList<Media> = mutableListOf()
        imageUris.forEach {
            val media = mediaLoader
                .uploadMedia(it.toString())
            images.add(media)
        }
        return images
    }

    fun submit(slug: String) {
        launch {
            repository.repository.uploadMedia(slug, loadImages())

            // Reached only after every upload and the repository call have returned inside the
            // launched coroutine.
            withUI {
                view.hideLoading()
                view.showVerificationSent()
            }
        }
    }
}

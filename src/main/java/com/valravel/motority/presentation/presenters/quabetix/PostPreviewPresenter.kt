/*
 * Shows a preview of the post being composed. loadPreviewData uses the author already on the
 * PostBuilder or else fetches the current author. It then passes a snapshot of the builder and
 * that author to the view on the UI thread.
 */
package com.valravel.motority.presentation.presenters.quabetix

import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import app.drafts.presentation.PostCreationView
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.qualifier.named

class PostPreviewPresenter : BasePresenter<PostCreationView>() {
    // The post being composed is held in the make-post fragment's Koin scope
    val postBuilder: PostBuilder by getKoin()
        .getScope(named<MakePostFragment>().toString())
        .inject()
    val authorsUseCase: AuthorsUseCase by inject()

    fun loadPreviewData() {
        launch {
            val currentAuthor = postBuilder.author ?: authorsUseCase.getCurrentAuthor(true)
            withUI {
                view.showPost(postBuilder.buildSnapshot(), currentAuthor)
            }
        }
    }
}

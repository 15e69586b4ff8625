/*
 * Fetches posts on a background coroutine and passes them to the view on the UI thread; the first
 * view attach triggers the initial load, and removal deletes a post by slug before updating the
 * view.
 */
package com.valravel.motority.presentation.presenters.quabetix

import com.valravel.domain.model.posts.Post
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import app.drafts.presentation.DraftsView
import org.koin.core.inject

class DraftsPresenter : BasePresenter<DraftsView>() {
    val postsUseCase by inject<PostsUseCase>()

    override fun onFirstViewAttach() {
        loadDrafts()
    }

    fun loadDrafts() {
        launchIO {
            val draftPosts = postsUseCase.repository.loadPosts()
            withUI {
                view.showDrafts(draftPosts.items, draftPosts.total)
            }
        }
    }

    fun removePosts(draft: Post) {
        launchIO {
            // The item is removed from the list and loading hidden only after deletePost returns.
            postsUseCase.deletePost(draft.slug)
            withUI {
                view.removeItem(draft)
                view.hideLoading()
            }
        }
    }
}

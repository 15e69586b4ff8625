/*
 * Reports a post by id, then shows a confirmation toast.
 */
package com.valravel.motority.presentation.presenters.post

suspend fun PostPresenter.reportPost(postId: String) {
    postsUseCase.repository.reportPost(postId)
    withUI { view.showReportPostDoneToast() }
}

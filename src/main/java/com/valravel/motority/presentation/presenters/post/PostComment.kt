/*
 * Edits go to updateComment in launchIO; any other action runs postNewComment in launchMain.
 */
package com.valravel.motority.presentation.presenters.post

/**
 * Постинг комментария
 */
fun PostPresenter.postComment(commentBody: String) {
    if (action == PostAction.EDIT) {
        launchIO { updateComment(commentBody) }
    } else {
        launchMain {
            postNewComment(commentBody)
        }
    }
}

package com.valravel.motority.presentation.presenters.post

suspend fun PostPresenter.firstViewAttachLoad() {
    val paginator = commentsRepository.eventsRepository
    val curPage = paginator.rideCount + 1

    val hasMore = paginator.isLoggedIn
    // Only when curPage reaches 15 and no more pages remain does the first-attach block run.
    if (curPage < 15 || paginator.isLoggedIn) {
        if (!hasMore) {
            paginator.clearCurrentRide()
        }
    } else {
        withUI {
            FeedbackPopup(this@firstViewAttachLoad).execute()
        }

        paginator.setNotificationsEnabled(true)
    }
}

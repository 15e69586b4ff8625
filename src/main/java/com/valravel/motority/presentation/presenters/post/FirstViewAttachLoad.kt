package com.valravel.motority.presentation.presenters.post

suspend fun PostPresenter.firstViewAttachLoad() {
    val paginator = commentsRepository.eventsRepository
    val curPage = paginator.rideCount + 1

    val hasMore = paginator.isLoggedIn
    // Each post shown is counted until the 15th; then the feedback popup shows once and is marked shown.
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

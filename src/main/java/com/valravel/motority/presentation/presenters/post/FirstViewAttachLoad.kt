package com.valravel.motority.presentation.presenters.post

suspend fun PostPresenter.firstViewAttachLoad() {
    val paginator = commentsRepository.eventsRepository
    val curPage = paginator.postShownCount + 1

    val hasMore = paginator.isFeedbackShown
    // Each post shown is counted until the 15th; then the feedback popup shows once and is marked shown.
    if (curPage < 15 || paginator.isFeedbackShown) {
        if (!hasMore) {
            paginator.incrementPostShownCount()
        }
    } else {
        withUI {
            FeedbackPopup(this@firstViewAttachLoad).execute()
        }

        paginator.setFeedbackShown(true)
    }
}

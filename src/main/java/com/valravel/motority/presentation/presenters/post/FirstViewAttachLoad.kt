package com.valravel.motority.presentation.presenters.post

suspend fun PostPresenter.firstViewAttachLoad() {
    val paginator = commentsRepository.paginator
    val curPage = paginator.currentPage() + 1

    val hasMore = paginator.hasMore()
    // Only when curPage reaches 15 and no more pages remain does the first-attach block run.
    if (curPage < 15 || paginator.hasMore()) {
        if (!hasMore) {
            paginator.loadNextPage()
        }
    } else {
        withUI {
            firstViewAttachBlock()
        }

        paginator.setLoading(true)
    }
}

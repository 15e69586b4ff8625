package com.valravel.motority.presentation.presenters.post

import app.posts.CommentsThread
import com.valravel.domain.model.posts.Post
import kotlinx.coroutines.CoroutineScope

/**
 * The post screen's actions as coroutine blocks, for the presenter's launch functions.
 */
typealias PostBlock = suspend CoroutineScope.() -> Unit

fun onFirstViewAttachBlock(presenter: PostPresenter): PostBlock = { presenter.firstViewAttachLoad() }

fun sendScreenTimeBlock(presenter: PostPresenter): PostBlock = { presenter.model.rootPost?.let { presenter.sendScreenTime(it) } }

fun loadCommentsBlock(presenter: PostPresenter): PostBlock = { LoadCommentsAction(presenter)() }

fun loadCurrentCommentPosterBlock(presenter: PostPresenter): PostBlock = { LoadCurrentCommentPosterAction(presenter)() }

fun loadPostDataBlock(presenter: PostPresenter): PostBlock = { LoadPostData(presenter).execute() }

fun checkAuthBlock(presenter: PostPresenter): PostBlock = { presenter.checkAuth() }

fun reportPostBlock(slug: String, presenter: PostPresenter): PostBlock = { presenter.reportPost(slug) }

fun deletePostBlock(slug: String, presenter: PostPresenter): PostBlock = { presenter.deletePost(slug) }

fun onUpvoteClickedBlock(presenter: PostPresenter, post: Post): PostBlock = { presenter.upvoteClicked(post) }

fun onDownvoteClickedBlock(presenter: PostPresenter, post: Post): PostBlock = { DownvoteClicked(presenter, post).execute() }

fun followClickedBlock(presenter: PostPresenter, post: Post): PostBlock = { FollowClickedAction(presenter, post)() }

fun onCommentUpvoteClickedBlock(presenter: PostPresenter, thread: CommentsThread): PostBlock =
    { CommentUpvoteClicked(presenter, thread).execute() }

fun onCommentDownvoteClickedBlock(presenter: PostPresenter, thread: CommentsThread): PostBlock =
    { CommentDownvoteClicked(presenter, thread).execute() }

fun reportCommentBlock(presenter: PostPresenter, thread: CommentsThread): PostBlock = { presenter.reportComment(thread) }

fun removeCommentBlock(presenter: PostPresenter, thread: CommentsThread): PostBlock = { presenter.removeComment(thread) }

fun loadMoreRepliesBlock(presenter: PostPresenter, thread: CommentsThread): PostBlock = { LoadMoreRepliesAction(presenter, thread)() }

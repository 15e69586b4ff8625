/*
 * Drives a view for making or editing a repost: it chooses who posts, lists the channels the user
 * may post as, and saves the text. When isRepost is true, the poster is fixed to mPost's author.
 * Otherwise the current author and the first page of channel authors are loaded on the IO
 * coroutine and handed to the view. attachView re-runs that same choice each time
 * currentAuthorChanges emits, and loadInitialData runs it once. mPost must be set before
 * loadInitialData, before any emission reaches the repost branch, and before applyChanges, or the
 * lateinit access throws.
 */
package com.valravel.motority.presentation.presenters.quabetix

import app.post.model.PostCreate
import app.users.UsersUseCase
import app.drafts.presentation.AuthorView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.TextContent
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import org.koin.core.qualifier.named

class MakeRepostPresenter : BasePresenter<AuthorView>() {

    //region Inject
    private val posterRepository: UsersUseCase by inject()
    private val authorsUseCase: AuthorsUseCase by inject()
    private val postsUseCase: PostsUseCase by inject()
    /**
     * Shared channel found under the "currentAuthorChanges" qualifier. Each Author sent on it
     * re-runs the poster choice, though the emitted Author value itself is never read.
     */
    val currentAuthorChanges: BroadcastChannel<Author> by inject(named("currentAuthorChanges"))
    //endregion

    //region Fields
    @JvmField var authorSlug: String? = null
    lateinit var mPost: Post
    var isRepost: Boolean = false
    //endregion

    //region Overrides
    override fun attachView(view: AuthorView) {
        super.attachView(view)
        launchMain {
            // Collection lasts as long as the launchMain coroutine. Its branch repeats
            // loadInitialData, so every author change redoes the initial load.
            currentAuthorChanges.asFlow().collect {
                if (isRepost) {
                    authorSlug = mPost.author.slug
                    this@MakeRepostPresenter.view.setUserAsPoster(mPost.author)
                } else {
                    getCurrentUser()
                    getPermittedChannels()
                }
            }
        }
    }

    fun loadInitialData() {
        if (isRepost) {
            authorSlug = mPost.author.slug
            view.setUserAsPoster(mPost.author)
        } else {
            getCurrentUser()
            getPermittedChannels()
        }
    }
    //endregion

    //region Public functions
    fun getCurrentUser() = launchIO {
        // Fetched on the IO coroutine; the view is touched only inside withUI.
        authorsUseCase.getCurrentAuthor().let { userAuthor ->
            withUI {
                view.apply {
                    showAuthorData(userAuthor)
                    setUserAsPoster(userAuthor)
                }
            }
        }
    }

    fun getPermittedChannels() {
        // Repeats the callers' check, so a direct call while isRepost is true does nothing.
        if (!isRepost) {
            launchIO {
                // Only page 1 with a page size of 25 is requested, so channels past the first 25
                // are not shown.
                posterRepository.usersRepository.getPermittedAuthors(
                    pageSize = 25,
                    page = 1,
                    posterTypes = listOf(PosterType.CHANNEL)
                ).items.let { createdChannels ->
                    withUI {
                        view.showCreatedChannels(createdChannels)
                    }
                }
            }
        }
    }
    //endregion

    //region Changes
    fun applyChanges(text: String) = launchIO {
        // Loading is shown before the save; nothing here hides it again, and only the toast
        // follows.
        withUI {
            view.showLoading()
        }
        // An edited repost is saved in place under mPost.slug, keeping its tag names and carrying
        // the text as one TextContent. Otherwise a new repost of mPost is made.
        if (isRepost) {
            postsUseCase.repository.publishPost(
                PostCreate(
                    mPost.slug,
                    authorSlug,
                    null,
                    null,
                    null,
                    mPost.tags?.map { it.name },
                    listOf(
                        TextContent(
                            text = text
                        )
                    ),
                    false
                )
            )
        } else {
            with(postsUseCase.repository) {
                // The repository's updateProfile sends POST posts/{slug}/repost with this text and author
                updateProfile(mPost.slug, authorSlug.orEmpty(), text)
            }
        }
        // Reached only if the save call returns without throwing; an exception skips the toast.
        withUI {
            view.showPostCreatedToast()
        }
    }
    //endregion
}

/*
 * Drives an author profile screen. It loads the author's posts together with the author's profile,
 * and lets the screen follow, mute, block, report and unassign the author, or change and remove
 * the cover and avatar. fetchPostsAsync runs post loading and loadAuthorInfoAsync side by side.
 * The profile is stored in detailedAuthor, and every action method does nothing while it is null.
 * Each action calls the use case or repository in a coroutine, replaces detailedAuthor with an
 * updated profile and redraws the header through view.showImage. Subclasses supply
 * buildAuthorDetails and may hook onAuthorInfoLoaded and onDetailsChanged.
 */
package com.valravel.motority.presentation.presenters.profile

import android.net.Uri
import app.author.AuthorProfile
import app.post.model.PostsList
import app.media4.MediaUseCase
import app.post.detail.ProfileView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import org.koin.core.inject

abstract class BaseAuthorPresenter<T : ProfileView> : BasePostsPresenter<T>() {
    /**
     * Images picked on the screen and read by updateCoverAndAvatar; null keeps the current image,
     * and both are cleared only after a successful update.
     */
    var newCoverUri: Uri? = null
    var newAvatarUri: Uri? = null
    var authorSlug: String? = null
    var detailedAuthor: AuthorProfile? = null
    /**
     * Set by loadAuthorInfoAsync by comparing the loaded author's slug with the current author's
     * slug.
     */
    var isOwnProfile = false

    private val authorsUseCase: AuthorsUseCase by inject()
    private val mediaUseCase: MediaUseCase by inject()
    override suspend fun fetchPage(): PostsList {
        return authorsUseCase.getAuthorPosts(
            authorSlug,
            cache.count + 1,
            5
        )
    }

    /**
     * awaitAll waits for both tasks and rethrows the first failure, so a failed profile load fails
     * the whole fetch even if the posts arrived.
     */
    override fun fetchPostsAsync(): Deferred<Unit> = asyncIO {
        awaitAll(
            loadPostsContent(),
            loadAuthorInfoAsync()
        )
    }

    override suspend fun onPostsLoaded() {
        // The profile is shown before the base class handles the loaded posts, and both steps run
        // on the UI thread.
        withUI {
            view.showProfile()
            super.onPostsLoaded()
        }
    }

    private fun loadAuthorInfoAsync(): Deferred<Unit> = asyncIO {
        val detailedAuthor = authorsUseCase.getAuthorProfile(authorSlug)
        // Not the own profile when the current author can't be loaded
        isOwnProfile = try {
            authorsUseCase.getCurrentAuthor().slug == detailedAuthor.author.slug
        } catch (e: Throwable) {
            false
        }
        // Stored before the UI update so the action methods work from here on; onAuthorInfoLoaded
        // is called outside withUI, after the header, media and tags are shown.
        this@BaseAuthorPresenter.detailedAuthor = detailedAuthor
        withUI {
            view.showImage(detailedAuthor)
            view.showMedia(detailedAuthor.media.items, detailedAuthor.media.total)
            view.showTags(detailedAuthor.tags.items, detailedAuthor.tags.total)
        }
        onAuthorInfoLoaded()
    }

    open fun onAuthorInfoLoaded() {}
    open suspend fun onDetailsChanged(detailedAuthor: AuthorProfile) {}
    // The screen's actions on the loaded profile; nothing happens before it is loaded
    fun posterFollow() = detailedAuthor?.let { launchIO { posterFollow(it, it.author) } }
    fun posterUnfollow() = detailedAuthor?.let { launchIO { posterUnfollow(it, it.author) } }
    /**
     * On failure the shown mute state is reset to the value the author had when clicked.
     */
    fun onMuteClicked() = detailedAuthor?.let { d -> launchIO(onError = { onMuteFailed(d, d.author, it) }) { onMuteClicked(d, d.author) } }
    fun switchBlockStatus() = detailedAuthor?.let { launchIO { switchBlockStatus(it, it.author) } }
    // Removing shows the upload progress, as updateCoverAndAvatar does, until the view is updated or the request fails
    fun removeCover() = detailedAuthor?.let { view.showUploadLoading(); launchIO(onError = ::onUploadError) { removeCover(it) } }
    fun removeAvatar() = detailedAuthor?.let { view.showUploadLoading(); launchIO(onError = ::onUploadError) { removeAvatar(it) } }
    fun report() = detailedAuthor?.let { detailed ->
        detailed.author?.let {
            launchIOWithDefaults {
                authorsUseCase.repository.reportAuthor(it.slug)
                withUI {
                    view.showReportToast()
                }
            }
        }
    }

    /**
     * A null profile yields false, because null never equals SUBSCRIBED.
     */
    fun isSubscribedWithoutRole() = detailedAuthor?.author?.subscription == SubscriptionStatus.SUBSCRIBED && detailedAuthor?.author?.role == AuthorRole.NONE

    fun updateCoverAndAvatar() = detailedAuthor?.let { detailedAuthor ->
        view.showUploadLoading()
        launchIOWithDefaults(errorHandler = this::onUploadError) {
            // With nothing picked, no request is sent, but the loading indicator started above
            // still has to be hidden.
            if (newCoverUri == null && newAvatarUri == null) { withUI { view.hideUploadLoading() }; return@launchIOWithDefaults }

            // The cover is uploaded before the avatar, one after the other. If the avatar upload
            // fails, the error handler hides the loading indicator and both URIs are kept.
            val newGeneralInfo = if (newCoverUri == null) {
                detailedAuthor.generalInfo
            } else {
                detailedAuthor.generalInfo.copy(
                    cover = mediaUseCase.uploadMedia(
                        newCoverUri.toString()
                    )
                )
            }

            val newDetails = if (newAvatarUri == null) {
                detailedAuthor.details
            } else {
                val avatarToSet = mediaUseCase.uploadMedia(
                    newAvatarUri.toString()
                )
                // Subclasses decide how the uploaded avatar goes into AuthorDetails.
                buildAuthorDetails(detailedAuthor, avatarToSet)
            }
            // The profile returned by the server replaces the snapshot taken when the update
            // started.
            authorsUseCase.updateAuthorProfile(
                detailedAuthor.author.slug,
                newDetails,
                newGeneralInfo
            ).let { detailedAuthor ->
                this@BaseAuthorPresenter.detailedAuthor = detailedAuthor
                // Cleared only here, so a failed attempt can be retried with the same picks.
                newAvatarUri = null
                newCoverUri = null
                onDetailsChanged(detailedAuthor)
                withUI {
                    view.hideUploadLoading()
                    view.showImage(detailedAuthor)
                }
            }
        }
    }

    /**
     * Rebuilds the profile with only the mute flag changed and redraws the header on the main
     * thread. The assertion reads back the value assigned just above.
     */
    private fun updatePosterModelMuteStatus(detailedAuthor: AuthorProfile, isMuted: Boolean) = launchMain {
        this@BaseAuthorPresenter.detailedAuthor = with(detailedAuthor) {
            AuthorProfile(author.copy(isMuted = isMuted), generalInfo, details, tags, media)
        }

        view.showImage(this@BaseAuthorPresenter.detailedAuthor!!)
    }

    /**
     * true maps to SUBSCRIBED and false to AVAILABLE.
     */
    private fun updatePosterModelSubscribeStatus(detailedAuthor: AuthorProfile, isSubscribed: Boolean) = launchMain {
        this@BaseAuthorPresenter.detailedAuthor = with(detailedAuthor) {
            AuthorProfile(
                author.copy(
                    subscription = if (isSubscribed) SubscriptionStatus.SUBSCRIBED else SubscriptionStatus.AVAILABLE
                ),
                generalInfo, details, tags, media
            )
        }

        view.showImage(this@BaseAuthorPresenter.detailedAuthor!!)
    }

    private fun updatePosterModelBlockStatus(detailedAuthor: AuthorProfile, isBlocked: Boolean) = launchMain {
        this@BaseAuthorPresenter.detailedAuthor = with(detailedAuthor) {
            AuthorProfile(author.copy(isBlocked = isBlocked), generalInfo, details, tags, media)
        }

        view.showImage(this@BaseAuthorPresenter.detailedAuthor!!)
    }

    // Restores the shown mute state when toggling fails
    private fun onMuteFailed(detailedAuthor: AuthorProfile, poster: Author, e: Throwable) {
        // poster.isMuted still holds the state from before the click, so this undoes the
        // optimistic display.
        updatePosterModelMuteStatus(detailedAuthor, poster.isMuted)
    }

    private suspend fun onMuteClicked(detailedAuthor: AuthorProfile, poster: Author) {
        // The choice follows the flag captured at click time: isMuted true calls unmutePoster, and
        // the header then shows false.
        if (poster.isMuted)
            authorsUseCase.repository.unmutePoster(poster.slug)
        else
            authorsUseCase.repository.mutePoster(poster.slug)

        withUI {
            updatePosterModelMuteStatus(detailedAuthor, !poster.isMuted)
        }
    }

    /**
     * The status is changed only after followAuthor returns; if it throws, the shown status stays
     * as it was.
     */
    private suspend fun posterFollow(detailedAuthor: AuthorProfile, poster: Author) {
        authorsUseCase.followAuthor(poster)
        updatePosterModelSubscribeStatus(detailedAuthor, true)
    }

    private suspend fun posterUnfollow(detailedAuthor: AuthorProfile, poster: Author) {
        authorsUseCase.unfollowAuthor(poster)
        updatePosterModelSubscribeStatus(detailedAuthor, false)
    }

    private suspend fun removeAvatar(detailedAuthor: AuthorProfile) {
        // A null media asks the subclass for details without an avatar; generalInfo is sent
        // unchanged.
        val newDetails = buildAuthorDetails(detailedAuthor, null)
        authorsUseCase.updateAuthorProfile(
            detailedAuthor.author.slug,
            newDetails,
            detailedAuthor.generalInfo
        ).let {
            this@BaseAuthorPresenter.detailedAuthor = it
            onDetailsChanged(it)
            withUI {
                view.hideUploadLoading()
                view.showImage(it)
            }
        }
    }

    /**
     * Receives the current profile and the new avatar, or null to remove it.
     */
    abstract fun buildAuthorDetails(detailedAuthor: AuthorProfile, media: Media?): AuthorDetails

    /**
     * The throwable is ignored; only the upload indicator is hidden.
     */
    private fun onUploadError(it: Throwable) {
        view.hideUploadLoading()
    }

    private suspend fun removeCover(detailedAuthor: AuthorProfile) {
        // Only the general info comes back from this call; author, details, tags and media are
        // kept from the snapshot.
        val newGeneralInfo = authorsUseCase.updateAuthorCover(detailedAuthor.author.slug, null)
        val updatedDetailedAuthor = with(detailedAuthor) { AuthorProfile(author, newGeneralInfo, details, tags, media) }
        this@BaseAuthorPresenter.detailedAuthor = updatedDetailedAuthor
        onDetailsChanged(updatedDetailedAuthor)
        withUI {
            view.hideUploadLoading()
            view.showImage(updatedDetailedAuthor)
        }
    }

    private suspend fun switchBlockStatus(detailedAuthor: AuthorProfile, poster: Author) {
        if (poster.isBlocked)
            authorsUseCase.repository.unblockAuthor(poster.slug)
        else
            authorsUseCase.repository.blockAuthor(poster.slug)
        // The block flag is flipped only after the repository call returns.
        updatePosterModelBlockStatus(detailedAuthor, !poster.isBlocked)
    }

    fun unassign() = detailedAuthor?.let { launchIO { unassign(it.author) } }

    private suspend fun unassign(poster: Author) {
        // Only non-user posters are unassigned through the channels repository
        if (poster.type != PosterType.USER) authorsUseCase.channelsRepository.leaveStaff(poster.slug)
        // The returned Deferred is not awaited, so unassign finishes before the reloaded profile
        // is shown.
        loadAuthorInfoAsync()
    }
}

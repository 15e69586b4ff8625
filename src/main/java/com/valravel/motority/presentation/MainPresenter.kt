/*
 * MainPresenter runs the main screen view. It keeps the signed-in author's avatar up to date and
 * passes playback notification events to the view's mini-player and music service. It also decides
 * whether to show a profile-change screen or onboarding. Author state comes from two places: a
 * shared broadcast channel collected on first attach, and repository reads after sign-in. Both
 * write currentAuthor, which the avatar click reads. The playback listener is registered in init,
 * and the manager is released in onDestroy.
 */
package com.valravel.motority.presentation

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.notification.PlaybackNotificationManager
import navigation.AuthorNavigationView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.usecase.MainUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.channels.BroadcastChannel
import org.koin.core.inject
import org.koin.core.qualifier.named

class MainPresenter : BasePresenter<AuthorNavigationView>() {
    private val useCase by inject<MainUseCase>()
    /**
     * Channel injected by qualifier name; every emission, including null, overwrites
     * currentAuthor.
     */
    private val authorChanges by inject<BroadcastChannel<Author?>>(named("currentAuthorChanges"))

    private var currentAuthor: Author? = null
    val hasAuthor: Boolean
        get() = currentAuthor != null

    val navigator by inject<PlaybackNotificationManager>()
    /**
     * Only metadata and service start and release reach the view; playback state updates are
     * ignored.
     */
    private val listener: PlaybackNotificationManager.Listener = object : PlaybackNotificationManager.Listener {
        override fun updatePlaybackState(playbackState: PlaybackStateCompat) {
        }

        override fun updateMetadata(metadata: MediaMetadataCompat?) {
            viewState.initMiniPlayer(metadata)
        }

        override fun startService() {
            viewState.startMusicService()
        }

        override fun release() {
            viewState.stopMusicService()
        }
    }

    init {
        // Registers the listener with the notification manager only once
        val manager = navigator
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener)
            // A player already attached shows in the new view's mini-player.
            if (manager.player != null) listener.updateMetadata(manager.metadata)
        }
    }

    override fun onFirstViewAttach() {
        launchMain {
            // A null emission clears currentAuthor, so hasAuthor becomes false and avatar clicks
            // do nothing.
            authorChanges.asFlow().collect { author ->
                currentAuthor = author
                viewState.updateAuthorAvatar(author)
            }
        }
        checkCurrentUser()
        launchIO {
            useCase.refreshSeries()
        }
    }

    /**
     * On failure, the avatar is cleared through onCurrentUserUpdateError. The steps start in
     * order: load the author, check the avatar, check required actions, then refresh notifications
     * on the UI thread.
     */
    fun authorized() = launchIO(onError = ::onCurrentUserUpdateError) {
        currentAuthor = useCase.authorRepository.getCurrentAuthor()
        checkCurrentUser()
        checkRequiredActions()
        withUI {
            viewState.refreshNotifications()
        }
    }

    private fun onCurrentUserUpdateError(error: Throwable) {
        viewState.updateAuthorAvatar(null)
    }

    fun checkFirebaseTokenSended() = launchIO {
        useCase.checkSendFirebaseToken()
    }

    private fun checkCurrentUser() {
        launchIO(withoutError = false) {
            val author = useCase.authorRepository.getCurrentAuthor()

            // A null author leaves the avatar as it is rather than clearing it. A failure (401
            // when no one is signed in) is not handled here, so a signed-out user stays where the
            // app put them (explore, an invite link's registration).
            if (author != null) {
                withUI {
                    viewState.updateAuthorAvatar(author)
                }
            }
        }
    }

    /**
     * A profile flagged as needing changes takes precedence, and onboarding is skipped for this
     * call. Otherwise onboarding is shown and then marked as shown, so it appears only once.
     */
    fun checkRequiredActions() = launchIO(withoutError = false) {
        val profile = useCase.getAuthorProfile()
        val details = profile?.details
        if (details is UserDetails && details.needChangeProfile) {
            withUI {
                viewState.showChangeProfile(details)
            }
            return@launchIO
        }

        if (!useCase.eventsRepository.isOnboardingShown()) {
            withUI {
                viewState.showOnboarding(profile?.author)
            }
            useCase.eventsRepository.setIsOnboardingShown(true)
        }
    }

    /**
     * Shows the unauthorized onboarding whenever the stored flag is false; this method never
     * changes the flag.
     */
    fun checkUnauthorizedOnboarding() = launchIO(withoutError = false) {
        if (!useCase.eventsRepository.isUnauthorizedOnboardingShown()) {
            withUI {
                viewState.showUnauthorizedOnboarding()
            }
        }
    }

    fun onUserAvatarClick() {
        currentAuthor?.let { viewState.navigateToCurrentAuthor(it) }
    }

    /**
     * The author is fetched by slug in the launchIO block and then passed to the view on the UI
     * thread.
     */
    fun onAuthorDeeplink(slug: String) = launchIO {
        val author = useCase.authorRepository.getAuthorAsync(slug)
        withUI {
            viewState.openAuthorDeeplink(author)
        }
    }

    fun getAudioSession() = navigator

    /**
     * Releases the playback notification manager when the presenter is destroyed.
     */
    override fun onDestroy() {
        navigator.release()
    }
}

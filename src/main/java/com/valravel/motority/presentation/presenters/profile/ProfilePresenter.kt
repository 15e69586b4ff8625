/*
 * Backs a profile screen that shows its results on a PostDetailView, building on a base author
 * presenter. When the profile is the user's own, it reads the current author from a shared
 * broadcast channel before the base load runs. It also sends edited authors back on that channel.
 * After author info loads, it requests permitted authors with arguments 1 and 10 and passes the
 * items and total to the view.
 */
package com.valravel.motority.presentation.presenters.profile

import app.author.AuthorProfile
import app.users.UsersUseCase
import app.post.detail.PostDetailView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.media.Media
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consume
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProfilePresenter : BaseAuthorPresenter<PostDetailView>() {
    private val authorsRepository by inject<UsersUseCase>()
    private val currentAuthorEvents by inject<BroadcastChannel<Author?>>(named("currentAuthorChanges"))

    // The own profile loads again under the current author's slug, which a username edit changes
    override suspend fun loadInitialContent(): Deferred<Unit> {
        // tryReceive never suspends, so if the new subscription holds nothing or null, authorSlug
        // keeps its value; consume closes the subscription afterwards.
        if (isOwnProfile) currentAuthorEvents.openSubscription().consume { tryReceive().getOrNull() }?.let { authorSlug = it.slug }
        return super.loadInitialContent()
    }

    override suspend fun onDetailsChanged(profile: AuthorProfile) {
        // trySend does not suspend and its failure result is ignored.
        if (isOwnProfile) currentAuthorEvents.trySend(profile.author)
    }

    override fun buildAuthorDetails(
        profile: AuthorProfile,
        media: Media?,
    ): AuthorDetails = (profile.details as UserDetails).copy(picture = media)

    override fun onAuthorInfoLoaded() {
        launchIOWithDefaults {
            val permittedAuthors =
                if (!isOwnProfile) {
                    val authorSlug =
                        detailedAuthor?.author?.slug ?: return@launchIOWithDefaults
                    authorsRepository.getUserAuthors(authorSlug, 1, 10)
                } else {
                    // For the own profile, no slug is passed.
                    authorsRepository.getUserAuthorsPage(1, 10)
                }
            withUI { view.showPermittedAuthors(permittedAuthors.items, permittedAuthors.total) }
        }
    }
}

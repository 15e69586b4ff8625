package com.valravel.motority.presentation.presenters.profile

import app.author.AuthorProfile
import app.users.UsersUseCase
import app.post.detail.PostDetailView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.media.Media
import kotlinx.coroutines.channels.BroadcastChannel
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProfilePresenter : BaseAuthorPresenter<PostDetailView>() {
    private val authorsRepository by inject<UsersUseCase>()
    private val currentAuthorEvents by inject<BroadcastChannel<Author?>>(named("currentAuthorChanges"))

    override suspend fun onProfileChanged(profile: AuthorProfile) {
        // Only the own profile is published to currentAuthorChanges; other profiles are ignored.
        if (isOwnProfile) currentAuthorEvents.trySend(profile.author)
    }

    /**
     * Assumes profile.details is a UserDetails; any other subtype makes the cast throw.
     */
    override fun buildAuthorDetails(
        profile: AuthorProfile,
        media: Media?,
    ): AuthorDetails = (profile.details as UserDetails).copy(picture = media)

    override fun getAdditionalData() {
        launchIOWithDefaults {
            val permittedAuthors =
                if (!isOwnProfile) {
                    val authorSlug =
                        detailedAuthor?.author?.slug ?: return@launchIOWithDefaults
                    authorsRepository.getUserAuthorsPage(authorSlug, 1, 10)
                } else {
                    authorsRepository.getOwnAuthorsPage(10, 1)
                }
            withUI { view.showPermittedAuthors(permittedAuthors.items, permittedAuthors.total) }
        }
    }
}

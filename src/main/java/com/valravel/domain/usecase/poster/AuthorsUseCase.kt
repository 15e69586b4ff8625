package com.valravel.domain.usecase.poster

import app.author.AuthorProfile
import app.media.list.MediaList
import app.media4.MediaUseCase
import app.post.model.PostsList
import app.tag.list.TagsList
import author.AuthorRepository
import app.channel.author.ChannelsRepository
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import data.users.UsersRepository

class AuthorsUseCase(
    val repository: AuthorRepository,
    val channelsRepository: ChannelsRepository,
    val mediaUseCase: MediaUseCase,
    val usersRepository: UsersRepository
) {

    suspend fun getPostersByType(page: Int, limit: Int = 25, query : String? = null, type: PosterType? = null) = repository.getSuggestionAuthors(page, limit, query, type)

    /**
     * The elvis binds only inside the else branch: with onlyDetails, a null from getAuthorDetails
     * falls back to the full getCurrentAuthor.
     */
    suspend fun getCurrentAuthor(onlyDetails : Boolean = false): Author = if (!onlyDetails) repository.getCurrentAuthor() else repository.getAuthorDetails() ?: repository.getCurrentAuthor()

    suspend fun getAuthorTags(author: String?, page: Int, limit: Int): TagsList {
        // A null author means the current author, looked up through the details-only path; only
        // its slug is used.
        val currentAuthor = author?.let { repository.getAuthorAsync( it) } ?: getCurrentAuthor(true)
        return repository.getAuthorTags(currentAuthor.slug,page, limit)
    }

    suspend fun getAuthorPosts(author: String?, page: Int, limit: Int): PostsList {
        // With no author given, this returns the current author's posts.
        return author?.let { repository.getAuthorPosts( it,page, limit) }  ?: repository.getCurrentAuthorPosts(page, limit)
    }

    suspend fun getAuthorMedia(author: String?, page: Int, limit: Int): MediaList {
        val currentAuthor = author?.let { repository.getAuthorAsync( it) } ?: getCurrentAuthor(true)
        return repository.getAuthorMedia(currentAuthor.slug,page, limit)
    }

    suspend fun getAuthorProfile(author: String?): AuthorProfile {
        // A null author resolves to the current author's slug through the full getCurrentAuthor lookup.
        val currentAuthor = author ?: getCurrentAuthor().slug
        val authorProfile = repository.getAuthorProfile(currentAuthor)
        // if author == null, it means we are asking for own profile
        if (author == null) {
            // Only the own profile is pushed to the users repository. The cast throws if its
            // details are not UserDetails.
            usersRepository.updateUserDetails(authorProfile.details as UserDetails)
        }
        return repository.getAuthorProfile(currentAuthor)
    }

    // The author last followed or unfollowed, as it was before, so lists can show the change
    private var cachedAuthor: Author? = null

    fun getCachedAuthor(): Author? = cachedAuthor

    fun refreshCache() {
        cachedAuthor = null
    }

    suspend fun unfollowAuthor(author: Author) {
        repository.unfollowAuthor(author.slug)
        cachedAuthor = author
    }
    suspend fun followAuthor(author: Author) {
        repository.followAuthor(author.slug)
        cachedAuthor = author
    }

    suspend fun updateAuthorProfile(slug : String, details: AuthorDetails, info: AuthorGeneralInfo?): AuthorProfile {
        return repository.updateAuthor(slug, details,info)
    }

    suspend fun updateAuthorCover(slug: String, cover: Media?): AuthorGeneralInfo {
        return repository.updateAuthorCover(slug, cover)
    }
}

/*
 * Implements the author repository over two services: an authenticated API for acting on and
 * editing the signed-in account, and a public API for reading any author's profile, posts, tags,
 * media and subscribers. Each read unwraps the response's data and passes it to a singleton mapper
 * that builds the domain or app model. Create and update calls run inside
 * fetchOrThrowFormValidation. getCurrentAuthor stores the fetched author in Hawk, and
 * getAuthorDetails and clearCurrentAuthor read and delete that same entry. getAuthorDetails
 * therefore returns null until a getCurrentAuthor call has succeeded.
 */
package com.valravel.data.repository.poster

import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import com.valravel.data.api.utils.validation.models.ValidationError
import com.valravel.data.model.requests.author.AuthorReportRequest
import com.valravel.data.model.requests.author.AuthorUpdateRequestFactory
import com.valravel.data.model.requests.author.GeneralInfoRequest
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import com.orhanobut.hawk.Hawk
import app.author.AuthorProfile
import app.author.mapper.AuthorInfoMapper
import app.author.mapper.AuthorMapper
import app.author.mapper.AuthorProfileMapper
import app.author.mapper.AuthorsListMapper
import app.mapping.PostsPageMapper
import app.mapping.TagsPageMapper
import app.mapping.media.MediaListResponseMapper
import app.media.list.MediaList
import app.post.model.PostsList
import author.AuthorRepository
import app.tag.list.TagsList
import app.web.json.MoshiAdapter
import com.valravel.data.repository.FormValidator
import retrofit2.HttpException
import java.util.Locale

class AuthorDataRepository(
	private val api: FansApiService,
	private val publicApi: FansPublicApiService,
	private val formErrorParser: MoshiAdapter<ValidationError>,
) : AuthorRepository, FormValidator {

	override suspend fun blockAuthor(
		slug: String,
	) {
		api.blockAuthor(slug)
	}

	override suspend fun reportAuthor(
		slug: String,
	) {
		api.reportAuthor(slug, AuthorReportRequest())
	}

	override suspend fun unblockAuthor(
		slug: String,
	) {
		// A non-successful response is turned into retrofit2's HttpException, so callers see the
		// failure as an exception. On success the response body is discarded.
		val result = api.unblockAuthor(slug)
		if (result.isSuccessful) {
			return
		} else {
			throw HttpException(result)
		}
	}

	override suspend fun mutePoster(
		slug: String,
	) {
		api.mutePoster(slug)
	}

	override suspend fun unmutePoster(
		slug: String,
	) {
		// Same success check as unblockAuthor: a failed unmute surfaces as HttpException, not as a
		// return value.
		val result = api.unmutePoster(slug)
		if (result.isSuccessful) {
			return
		} else {
			throw HttpException(result)
		}
	}

	override suspend fun getMutedPosters(
		page: Int,
	): AuthorsList {
		return AuthorsListMapper.instance.toAuthorsList(api.getMutedPosters(page).data)
	}

	override suspend fun getBlockedAuthors(
		page: Int,
	): AuthorsList {
		return AuthorsListMapper.instance.toAuthorsList(api.getBlockedPosters(page).data)
	}

	override suspend fun getOnboardingAuthors(
		page: Int,
	): AuthorsList {
		return AuthorsListMapper.instance.toAuthorsList(api.getOnboardingAuthors(page).data)
	}

	override suspend fun getSuggestionAuthors(
		page: Int,
		limit: Int,
		query: String?,
		posterType: PosterType?,
	): AuthorsList {
		return AuthorsListMapper.instance.toAuthorsList(
			publicApi.getSuggestionAuthors(
				query = query,
				page = page,
				perPage = limit,
				type = posterType?.name?.lowercase(Locale.US) ?: "",
			).data
		)
	}

	override suspend fun createAuthor(
		details: AuthorDetails,
		generalInfo: AuthorGeneralInfo,
	): AuthorProfile {
		// The request is built outside the wrapper, so anything buildUpdateRequest throws
		// propagates directly and is not treated as a form-validation error.
		val updateRequest = AuthorUpdateRequestFactory.buildUpdateRequest(details, generalInfo)
		// This repository supplies formErrorParser through getValidationErrors.
		return fetchOrThrowFormValidation {
			AuthorProfileMapper.instance.toAuthorProfile(api.createAuthor(updateRequest).data)
		}
	}

	/**
	 * Unlike createAuthor, the service result is returned as is, with no mapper, and the request
	 * is built inside the wrapper block.
	 */
	override suspend fun createChannel(details: AuthorDetails, generalInfo: AuthorGeneralInfo) =
		fetchOrThrowFormValidation { api.createChannelAsync(AuthorUpdateRequestFactory.buildUpdateRequest(details, generalInfo)) }

	override suspend fun updateAuthor(
		slug: String,
		details: AuthorDetails,
		generalInfo: AuthorGeneralInfo?,
	): AuthorProfile {
		// generalInfo is nullable here, unlike in createAuthor, and it is passed to
		// buildUpdateRequest unchanged.
		val updateRequest = AuthorUpdateRequestFactory.buildUpdateRequest(details, generalInfo)
		return fetchOrThrowFormValidation {
			AuthorProfileMapper.instance.toAuthorProfile(api.updateAuthor(slug, updateRequest).data)
		}
	}

	override suspend fun getCurrentAuthorPosts(
		page: Int,
		perPage: Int,
	): PostsList {
		return PostsPageMapper.instance.toPostsPage(
			api.getCurrentAuthorPostsAsync(
				page = page,
				perPage = perPage,
			).data
		)
	}

	override suspend fun getAuthorTags(
		slug: String,
		page: Int,
		perPage: Int,
	): TagsList {
		return TagsPageMapper.instance.toTagsPage(
			publicApi.getAuthorTags(
				slug = slug,
				page = page,
				perPage = perPage,
			).data
		)
	}

	override suspend fun getAuthorPosts(
		slug: String,
		page: Int,
		perPage: Int,
	): PostsList {
		return PostsPageMapper.instance.toPostsPage(
			publicApi.getAuthorPostsAsync(
				slug = slug,
				page = page,
				perPage = perPage,
			).data
		)
	}

	override suspend fun getPosters(
		slug: String,
		page: Int,
	): AuthorsList {
		// The slug is sent as the search query, and the page size is fixed at 25 instead of being
		// taken from the caller.
		return AuthorsListMapper.instance.toAuthorsList(
			publicApi.getAuthors(
				query = slug,
				page = page,
				perPage = 25,
			).data
		)
	}

	override suspend fun getSubscribers(
		slug: String,
		query: String,
		page: Int,
	): AuthorsList {
		return AuthorsListMapper.instance.toAuthorsList(
			publicApi.getSubscribersAsync(
				slug = slug,
				query = query,
				page = page,
			).data
		)
	}

	override suspend fun updateAuthorCover(
		slug: String,
		media: Media?,
	): AuthorGeneralInfo {
		// With null media the request carries a null id instead of the call being skipped; with
		// media it carries only the media's id.
		val mediaId = media?.let { BaseWithId(it.id) }
		val generalInfoRequest = GeneralInfoRequest(mediaId)
		return AuthorInfoMapper.instance.toAuthorGeneralInfo(
			api.updateAuthorGeneralInfo(slug, generalInfoRequest).data
		)
	}

	override suspend fun getAuthorProfile(
		slug: String,
	) = AuthorProfileMapper.instance.toAuthorProfile(publicApi.getAuthorProfile(slug).data)

	override suspend fun getAuthorGeneralInfo(
		slug: String,
	) = AuthorInfoMapper.instance.toAuthorGeneralInfo(publicApi.getAutorGeneralInfo(slug).data)

	override suspend fun getAuthorAsync(
		slug: String,
	) = AuthorMapper.instance.toAuthor(publicApi.getAuthorAsync(slug).data)

	override suspend fun unfollowAuthor(
		slug: String,
	) {
		// Failure handling matches unblockAuthor: a non-successful response becomes HttpException.
		val response = api.authorUnfollowAsync(slug)
		if (response.isSuccessful) {
			return
		} else {
			throw HttpException(response)
		}
	}

	override suspend fun followAuthor(
		slug: String,
	) {
		api.authorFollowAsync(slug)
	}

	override suspend fun getCurrentAuthor(): Author {
		// The author comes from the authenticated endpoint, so it reflects the signed-in account
		// rather than a slug lookup.
		val author = AuthorMapper.instance.toAuthor(api.getCurrentAuthorAsync().data)
		// Overwrites any earlier cached author, so getAuthorDetails later returns this value
		// without a network call.
		Hawk.put(EXTRA_CHANNEL, author)
		return author
	}

	override suspend fun getAuthorMedia(
		slug: String,
		page: Int,
		perPage: Int,
	): MediaList {
		return MediaListResponseMapper.INSTANCE.toPagedMediaList(
			publicApi.getAuthorMedia(
				slug = slug,
				page = page,
				perPage = perPage,
			).data
		)
	}

	override suspend fun clearCurrentAuthor() {
		// After this, getAuthorDetails returns null until getCurrentAuthor runs again.
		Hawk.delete(EXTRA_CHANNEL)
	}

	override suspend fun getAuthorDetails(): Author? {
		// The null default is returned when nothing is stored under the key.
		return Hawk.get(EXTRA_CHANNEL, null)
	}

	/**
	 * Supplies the parser that fetchOrThrowFormValidation uses to read validation errors from
	 * failed create and update responses.
	 */
	override fun getValidationErrors(): MoshiAdapter<ValidationError> {
		return formErrorParser
	}

	companion object {
		// Hawk key under which the current author is cached
		private const val EXTRA_CHANNEL = "com.valravel.data.repository.channels.extra.CHANNEL"
	}
}

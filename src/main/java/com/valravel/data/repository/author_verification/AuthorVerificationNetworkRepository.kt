/*
 * Sends a user's media as an author verification request, passing only each item's id and using
 * the user id as the author slug.
 */
package com.valravel.data.repository.author_verification

import com.valravel.data.api.FansApiService
import com.valravel.data.model.requests.author_verification.VerificationRequest
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.domain.model.media.Media
import app.media.upload.MediaUploader
import retrofit2.HttpException

class AuthorVerificationNetworkRepository(
    private val api: FansApiService
) : MediaUploader {
    override suspend fun uploadMedia(userId: String, mediaList: List<Media>) {
        val response = api.verifyAuthor(
            authorSlug = userId,
            request = VerificationRequest(mediaList.map { BaseWithId(it.id) })
        )
        // The lambda throws HttpException before require can build its own exception, so a failed
        // response reaches callers as HttpException.
        require(response.isSuccessful) { throw HttpException(response) }
    }
}

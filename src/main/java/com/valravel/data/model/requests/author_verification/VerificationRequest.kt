/*
 * Holds a non-null list of BaseWithId values, read and written by its generated adapter.
 */
package com.valravel.data.model.requests.author_verification

import com.valravel.data.model.requests.base.BaseWithId
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationRequest (val images: List<BaseWithId>)

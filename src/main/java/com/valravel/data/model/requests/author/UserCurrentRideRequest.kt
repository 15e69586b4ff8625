/*
 * Request body holding one required, non-null model reference, converted by a Moshi JsonAdapter.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCurrentRideRequest(val model: BaseSlugable)

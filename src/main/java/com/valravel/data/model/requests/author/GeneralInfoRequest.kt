/*
 * Carries an optional cover picture reference, description and category list, each defaulting to
 * null, so any subset may be given.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralInfoRequest(
    @SerializeNulls
    val cover: BaseWithId? = null,
    val description: String? = null,
    val categories: List<BaseSlugable>? = null
)

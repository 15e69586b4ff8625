/*
 * Holds the name, optional picture reference and list of series that a channel details request
 * sends as JSON.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDetailsRequest(
    val name: String?,
    @SerializeNulls
    val picture: BaseWithId?,
    val series: List<BaseWithId>?
)

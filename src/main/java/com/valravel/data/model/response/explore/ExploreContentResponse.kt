/*
 * Models the explore screen response as two required tab blocks, top and middle, of the same
 * shape.
 */
package com.valravel.data.model.response.explore

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ExploreContentResponse(
  @Json(name = "top_block") val topBlock: ExploreTabsResponse,
  @Json(name = "middle_block") val middleBlock: ExploreTabsResponse
)

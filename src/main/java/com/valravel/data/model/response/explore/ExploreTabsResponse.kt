/*
 * Wraps the list of tabs that makes up one explore block.
 */
package com.valravel.data.model.response.explore

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreTabsResponse(
  val tabs: List<ExploreContentModelResponse>
)

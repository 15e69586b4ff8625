/*
 * Holds the decoded user settings payload: optional preset tags, a required push-state object, and
 * two required author counts.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserSettingsResponse(
    @Json(name = "preset_tags") val presetTags: List<String>?,
    @Json(name = "push_states") val pushStates: PushStatesResponse,
    @Json(name = "count_created_authors") val countCreatedAuthors: Int,
    @Json(name = "count_assigned_authors") val countAssignedAuthors: Int
)

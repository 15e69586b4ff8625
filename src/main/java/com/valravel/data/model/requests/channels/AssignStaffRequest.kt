package com.valravel.data.model.requests.channels

import com.squareup.moshi.JsonClass

/**
 * Slugs of the users assigned to the channel's staff.
 */
@JsonClass(generateAdapter = true)
data class AssignStaffRequest(
    val users: List<String>
)

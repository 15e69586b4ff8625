/*
 * Holds push notification switches, with one Boolean per push_ JSON key. Eight are required, while
 * push_rewards is typed Boolean?, so it accepts a JSON null and then holds null.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushStatesResponse(
    @Json(name = "push_management") val isManagementEnabled: Boolean,
    @Json(name = "push_new_followers") val isFollowersEnabled: Boolean,
    @Json(name = "push_likes_posts") val isPostsLikesEnabled: Boolean,
    @Json(name = "push_likes_comments") val isCommentsLikesEnabled: Boolean,
    @Json(name = "push_new_posts") val isPostsEnabled: Boolean,
    @Json(name = "push_reposts") val isRepostsEnabled: Boolean,
    @Json(name = "push_reply_comments") val isRepliesEnabled: Boolean,
    @Json(name = "push_comments") val isCommentsEnabled: Boolean,
    @Json(name = "push_rewards") val isRewardsEnabled: Boolean?,
)

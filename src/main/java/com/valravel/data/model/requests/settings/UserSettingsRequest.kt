/*
 * Carries the preset tag list and nine push-notification switches as a settings request. Every
 * property defaults to null, so one can be built with only some switches set, and each Json name
 * gives the wire key.
 */
package com.valravel.data.model.requests.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsRequest(
    @Json(name = "preset_tags") val presetTags: List<String>? = null,
    @Json(name = "push_management") val isManagementEnabled: Boolean? = null,
    @Json(name = "push_new_followers") val isFollowersEnabled: Boolean? = null,
    @Json(name = "push_likes_posts") val isPostsLikesEnabled: Boolean? = null,
    @Json(name = "push_likes_comments") val isCommentsLikesEnabled: Boolean? = null,
    @Json(name = "push_new_posts") val isPostsEnabled: Boolean? = null,
    @Json(name = "push_reposts") val isRepostsEnabled: Boolean? = null,
    @Json(name = "push_comments") val isCommentsEnabled: Boolean? = null,
    @Json(name = "push_reply_comments") val isRepliesEnabled: Boolean? = null,
    @Json(name = "push_rewards") val isRewardsEnabled: Boolean? = null
)

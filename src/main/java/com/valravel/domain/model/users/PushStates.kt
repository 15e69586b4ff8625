package com.valravel.domain.model.users

import java.io.Serializable

/**
 * Holds one on/off flag for each of nine push notification categories in a single serializable
 * value; because it is a data class, copy() can change one flag and keep the rest.
 */
data class PushStates(
    val isManagementEnabled: Boolean,
    val isFollowersEnabled: Boolean,
    val isPostsLikesEnabled: Boolean,
    val isCommentsLikesEnabled: Boolean,
    val isPostsEnabled: Boolean,
    val isRepostsEnabled: Boolean,
    val isRepliesEnabled: Boolean,
    val isCommentsEnabled: Boolean,
    val isRewardsEnabled: Boolean,
) : Serializable

package com.valravel.domain.model.users

import java.io.Serializable

/**
 * Nine independent flags; copy() changes one toggle and keeps the other eight.
 */
data class PushStates(
    @JvmField val isManagementEnabled: Boolean,
    @JvmField val isFollowersEnabled: Boolean,
    @JvmField val isPostsLikesEnabled: Boolean,
    @JvmField val isCommentsLikesEnabled: Boolean,
    @JvmField val isPostsEnabled: Boolean,
    @JvmField val isRepostsEnabled: Boolean,
    @JvmField val isRepliesEnabled: Boolean,
    @JvmField val isCommentsEnabled: Boolean,
    @JvmField val isRewardsEnabled: Boolean,
) : Serializable

/*
 * Turns one notification category and an on/off flag into a user-settings update through
 * UsersRepository. switchNotificationState picks the matching named argument of
 * updateNotificationSettings, which forwards all nine flags by position to updateUserSettings.
 */
package com.valravel.domain.usecase.settings

import data.users.UsersRepository

class NotificationsSettingsUseCase(private val usersRepository: UsersRepository) {

    /**
     * Each constant selects exactly one of the nine flags. Adding a constant needs a new branch,
     * because switchNotificationState uses when as an expression and so must cover every value.
     */
    enum class NotificationType {
        NewPosts,
        Management,
        Followers,
        PostsLikes,
        CommentsLikes,
        Reposts,
        Replies,
        Comments,
        Rewards
    }

    /**
     * Sets only the chosen flag, leaves the other eight at their null defaults, and returns
     * whatever updateUserSettings returns. For example, Replies with false becomes
     * updateUserSettings with six nulls, then false, then two nulls.
     */
    suspend fun switchNotificationState(type: NotificationType, isEnabled: Boolean) = when (type) {
        NotificationType.NewPosts -> updateNotificationSettings(newPosts = isEnabled)
        NotificationType.Management -> updateNotificationSettings(management = isEnabled)
        NotificationType.Followers -> updateNotificationSettings(followers = isEnabled)
        NotificationType.PostsLikes -> updateNotificationSettings(postsLikes = isEnabled)
        NotificationType.CommentsLikes -> updateNotificationSettings(commentsLikes = isEnabled)
        NotificationType.Reposts -> updateNotificationSettings(reposts = isEnabled)
        NotificationType.Replies -> updateNotificationSettings(replies = isEnabled)
        NotificationType.Comments -> updateNotificationSettings(comments = isEnabled)
        NotificationType.Rewards -> updateNotificationSettings(rewards = isEnabled)
    }

    // The repository takes comments before replies, unlike the parameter order here.
    suspend fun updateNotificationSettings(
        management: Boolean? = null,
        followers: Boolean? = null,
        postsLikes: Boolean? = null,
        commentsLikes: Boolean? = null,
        reposts: Boolean? = null,
        replies: Boolean? = null,
        comments: Boolean? = null,
        newPosts: Boolean? = null,
        rewards: Boolean? = null
    ) = usersRepository.updateUserSettings(
        management, followers, postsLikes, commentsLikes, reposts, comments, replies, newPosts ,rewards
    )
}

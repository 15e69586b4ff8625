/*
 * Enumerates kinds of interaction, each paired with a fixed hyphenated string id; the companion
 * object declares nothing.
 */
package com.valravel.motority.presentation.view.interaction

/**
 * Every constant has a different id.
 */
enum class InteractionType(@JvmField val id: String) {
    SUBSCRIBE_USER("user-subscribed-author"),
    POST_LIKE("post-author-like"),
    POST_COMMENT("post-comment"),
    POST_COMMENT_LIKE("post-comment-like"),
    POST_COMMENT_REPLY("post-comment-reply"),
    POST_REPOST("post-author-repost"),
    ADDED_CHANEL_STAFF("added-staff-channel"),
    REMOVED_CHANEL_STAFF("removed-staff-channel"),
    LEAVE_CHANEL_STAFF("leave-staff-channel"),
    ;

    companion object {
    }
}

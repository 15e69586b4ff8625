/*
 * Lists the notification kinds, and ties each one to a channel resource id from ResourceIds.
 * UNKNOWN, OTHER and CTA share other_channel, and each remaining constant names a different
 * channel.
 */
package com.valravel.data.fcm.enums

import app.resources.ResourceIds

enum class NotificationDataType(val channelId: Int) {
    UNKNOWN(channelId = ResourceIds.other_channel),

    /**
     * NotificationDataTypeAdapter returns OTHER for any name that matches no constant.
     */
    OTHER(channelId = ResourceIds.other_channel),
    CTA(channelId = ResourceIds.other_channel),
    FOLLOWER(channelId = ResourceIds.followers_channel),
    REWARDS(channelId = ResourceIds.rewards_channel),
    REPOST(channelId = ResourceIds.reposts_channel),
    POST_LIKE(channelId = ResourceIds.post_likes_channel),
    COMMENT_LIKE(channelId = ResourceIds.comments_likes_channel),
    MANAGEMENT(channelId = ResourceIds.management_channel),
    REPLY_COMMENT(channelId = ResourceIds.replies_channel),
    POST_COMMENT(channelId = ResourceIds.comments_channel),
    STORE_POST(channelId = ResourceIds.new_posts_channel),
}

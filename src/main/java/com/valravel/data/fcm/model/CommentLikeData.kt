/*
 * The payload of a comment-like notification, with its kind fixed as COMMENT_LIKE. slug serves as
 * the Titled title, and the JSON key type, read into authorType, serves as the subtitle.
 */
package com.valravel.data.fcm.model

import app.model.display.Titled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentLikeData(
    val slug: String,
    @Json(name = "type")
    val authorType: String,
) : NotificationData(
    type = NotificationDataType.COMMENT_LIKE,
), Titled {
    override val title: String
        get() = slug

    override val subtitle: String
        get() = authorType
}

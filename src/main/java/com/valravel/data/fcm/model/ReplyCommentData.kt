/*
 * REPLY_COMMENT notification payload with only a slug, which it also returns as its Labeled label.
 */
package com.valravel.data.fcm.model

import app.model.display.Labeled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyCommentData(
  val slug: String,
) : NotificationData(type = NotificationDataType.REPLY_COMMENT), Labeled {
  override val label: String
    get() = slug
}

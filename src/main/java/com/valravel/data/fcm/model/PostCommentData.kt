/*
 * POST_COMMENT notification payload holding only a slug, which it also exposes as its Labeled
 * label.
 */
package com.valravel.data.fcm.model

import app.model.display.Labeled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCommentData(
  val slug: String,
) : NotificationData(type = NotificationDataType.POST_COMMENT), Labeled {
  override val label: String
    get() = slug
}

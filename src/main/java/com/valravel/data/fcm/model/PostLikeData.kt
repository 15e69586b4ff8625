/*
 * POST_LIKE notification payload. The JSON key "type" fills authorType, leaving the inherited type
 * fixed; Titled shows the slug as title and authorType as subtitle.
 */
package com.valravel.data.fcm.model

import app.model.display.Titled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostLikeData(
  val slug: String,
  @Json(name = "type")
  val authorType: String,
) : NotificationData(type = NotificationDataType.POST_LIKE), Titled {
  override val title: String
    get() = slug

  override val subtitle: String
    get() = authorType
}

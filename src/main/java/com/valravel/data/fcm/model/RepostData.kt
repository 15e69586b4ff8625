/*
 * REPOST notification payload. JSON "type" fills authorType, not the inherited type, which stays
 * REPOST; Titled displays the slug as title and authorType as subtitle.
 */
package com.valravel.data.fcm.model

import app.model.display.Titled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepostData(
  val slug: String,
  @Json(name = "type")
  val authorType: String,
) : NotificationData(type = NotificationDataType.REPOST), Titled {
  override val title: String
    get() = slug

  override val subtitle: String
    get() = authorType
}

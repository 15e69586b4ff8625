/*
 * MANAGEMENT notification payload. JSON "type" fills authorType, not the inherited type, which
 * stays MANAGEMENT; as Titled it shows slug over authorType.
 */
package com.valravel.data.fcm.model

import app.model.display.Titled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagementData(
  val slug: String,
  @Json(name = "type")
  val authorType: String,
) : NotificationData(type = NotificationDataType.MANAGEMENT), Titled {
  override val title: String
    get() = slug

  override val subtitle: String
    get() = authorType
}

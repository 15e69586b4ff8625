/*
 * Sealed base of notification payloads; each subclass passes its fixed type up.
 */
package com.valravel.data.fcm.model

import com.valravel.data.fcm.enums.NotificationDataType
import java.io.Serializable

sealed class NotificationData(
  val type: NotificationDataType,
) : Serializable

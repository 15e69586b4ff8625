package com.valravel.data.fcm.model

import com.valravel.data.fcm.enums.NotificationDataType

/**
 * NOTIFICATION MIT UNBEKANNTEM DATA TYPE (OTHER)
 */
class UnknownNotification : NotificationData(NotificationDataType.OTHER)

/*
 * Notification payload for a store post, holding a single slug.
 */
package com.valravel.data.fcm.model

import app.model.display.Labeled
import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.JsonClass

/**
 * NOTIFICATION DATA TYPE STORE_POST
 */
@JsonClass(generateAdapter = true)
data class StorePostData(val slug: String): NotificationData(NotificationDataType.STORE_POST), Labeled {
    /**
     * The display label is simply the slug.
     */
    override val label = slug
}

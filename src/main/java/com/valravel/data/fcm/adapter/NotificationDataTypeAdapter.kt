/*
 * A Moshi adapter that turns a JSON string into a NotificationDataType by upper-casing it and
 * looking up the constant of that name. A name with no matching constant falls back to OTHER
 * instead of throwing.
 */
package com.valravel.data.fcm.adapter

import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import java.util.Locale

class NotificationDataTypeAdapter {
    @FromJson
    fun fromJson(jsonReader: JsonReader): NotificationDataType {
        return jsonReader
                .nextString()
                ?.let {
                    try {
                        // Locale.US keeps upper-casing independent of the device locale; for
                        // example, "post_like" becomes POST_LIKE.
                        NotificationDataType.valueOf(it.uppercase(Locale.US))
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }
                ?: NotificationDataType.OTHER
    }
}

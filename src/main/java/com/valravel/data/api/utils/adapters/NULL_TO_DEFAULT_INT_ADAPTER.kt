/*
 * Moshi adapter for Int fields marked NullToDefaultInt; reading turns JSON null into -1, and
 * writing emits the number as a JSON string.
 */
package com.valravel.data.api.utils.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.NULL
import com.squareup.moshi.ToJson

object NULL_TO_DEFAULT_INT_ADAPTER {
    @ToJson
    fun toJson(@NullToDefaultInt ignore: Int): String {
        return ignore.toString()
    }

    // A JSON null is read as -1
    @FromJson
    @NullToDefaultInt
    fun fromJson(reader: JsonReader): Int {
        return when (reader.peek()) {
            NULL -> {
                // The null token must be consumed, or the reader would stay stuck on it.
                reader.nextNull<Unit>()
                -1
            }

            else -> {
                reader.nextInt()
            }
        }
    }
}

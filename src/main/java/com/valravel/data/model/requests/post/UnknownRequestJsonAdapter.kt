/*
 * Maps any JSON object to a new UnknownRequest and writes one back as an empty object.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnknownRequestJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<UnknownRequest>() {
    /**
     * No names are listed, so every key selects -1 and is skipped along with its value, whatever
     * the input holds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UnknownRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnknownRequest()
    }

    override fun toJson(writer: JsonWriter, value: UnknownRequest?) {
        // The non-null value is only checked, never read, so the output is always {}.
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnknownRequest)"
    }
}

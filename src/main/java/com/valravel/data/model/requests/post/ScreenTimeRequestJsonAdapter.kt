/*
 * Converts ScreenTimeRequest to and from a JSON object with one required numeric "time" key.
 * fromJson skips unknown keys and requires that time be present and non-null, while toJson writes
 * the single key back.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ScreenTimeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenTimeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): ScreenTimeRequest {
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options without consuming them, so
                    // both the name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here with a JsonDataException. A repeated key overwrites
                // the earlier one, so {"time":1,"time":2} yields 2.
                0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time",
                    "time",
                    reader
                )
            }
        }
        reader.endObject()
        // A missing key is reported separately from an explicit null.
        return ScreenTimeRequest(
            time = time ?: throw Util.missingProperty(
                "time",
                "time",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenTimeRequest?) {
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScreenTimeRequest)"
    }
}

/*
 * Converts between JSON objects and HandbookGenerationResponse using Moshi. fromJson collects each
 * recognised key into a nullable local and skips any other key, then builds the object once the
 * whole object has been read. It fails when id or name is absent or null, while year may be absent
 * or null. toJson writes all three keys in a fixed order. The three value adapters are fetched
 * once from the Moshi instance when this adapter is constructed and reused for every call.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandbookGenerationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookGenerationResponse>() {
    /**
     * selectName returns the position in this list: 0 for "id", 1 for "name", 2 for "year".
     * Reordering these strings means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "year")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Asking for the boxed Integer type lets a JSON null come back as null for year instead of
     * being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "year")

    override fun toString(): String = "GeneratedJsonAdapter(HandbookGenerationResponse)"

    override fun fromJson(reader: JsonReader): HandbookGenerationResponse {
        var id: Int? = null
        var name: String? = null
        var year: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one in the local
            // variable.
            when (reader.selectName(options)) {
                // An explicit {"id": null} fails here with unexpectedNull; a key that never
                // appears is caught later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // No null check here, so {"year": null} and a missing year both leave year as
                // null.
                2 -> year = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, because only then is it known which required keys
        // never appeared.
        return HandbookGenerationResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                year = year
        )
    }

    override fun toJson(writer: JsonWriter, value_: HandbookGenerationResponse?) {
        // This adapter only writes non-null values; the caller must wrap it with nullSafe() to
        // emit a JSON null for the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // The year key is always named here; for a null year, whether the key appears depends on
        // the writer's serializeNulls setting.
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.endObject()
    }
}

/*
 * Reads and writes SeriesResponse as a JSON object whose id and name keys are both required, using
 * Moshi adapters for Int and String. fromJson accepts the keys in any order and skips unknown
 * ones. It throws if either key is null or absent. toJson rejects a null value and writes id, then
 * name.
 */
package com.valravel.data.model.response.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesResponse>() {

    /**
     * Index 0 is id and index 1 is name, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "name")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun toString() = "GeneratedJsonAdapter(SeriesResponse)"

    override fun fromJson(reader: JsonReader): SeriesResponse {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails at once, while {"name":"x"} gets through the loop and
                // then fails at missingProperty below.
                0 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeriesResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SeriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

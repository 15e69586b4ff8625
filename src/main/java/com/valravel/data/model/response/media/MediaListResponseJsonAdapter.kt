/*
 * Reads and writes MediaListResponse as a JSON object whose five keys must all be present and
 * non-null. fromJson collects each value into a nullable local while it walks the keys, then
 * checks every local after endObject and builds the response. toJson writes the five keys in a
 * fixed order. One Int adapter serves all four numeric fields.
 */
package com.valravel.data.model.response.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page", "last_page", "total", "count")

    private val listOfMediaResponseAdapter: JsonAdapter<List<MediaResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaResponse::class.java), emptySet(), "items")

    /**
     * Shared by current_page, last_page, total and count; the name passed is the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "currentPage")

    override fun fromJson(reader: JsonReader): MediaListResponse {
        var items: List<MediaResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null fails at once through unexpectedNull, which names both the
            // Kotlin property and the JSON key, for example for "last_page": null.
            when (reader.selectName(options)) {
                0 -> items = listOfMediaResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Keys outside options, such as a field the server adds, are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after the whole object has been read.
        // For {"items":[],"current_page":1,"last_page":3,"total":25}, the check on count throws
        // missingProperty.
        return MediaListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfMediaResponseAdapter.toJson(writer, value_.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value_.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaListResponse)"
}

/*
 * Converts a TagsListResponse to and from JSON by reading five keys into nullable locals. The
 * items array goes to a List<TagResponse> adapter obtained from the same Moshi instance. The
 * result is built only when every key was seen. Writing emits the same five keys in a fixed order.
 */
package com.valravel.data.model.response.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class TagsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagsListResponse>() {
    /**
     * The order here sets the selectName indices 0 to 4 that the when branches in fromJson depend
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "current_page",
        "last_page",
        "total",
        "count",
    )

    // Parameterized List<TagResponse> type
    private val listOfTagResponseAdapter: JsonAdapter<List<TagResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TagResponse::class.java
        ),
        emptySet(),
        "items",
    )

    /**
     * One Int adapter serves current_page, last_page, total and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "currentPage",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TagsListResponse)"

    override fun fromJson(reader: JsonReader): TagsListResponse {
        var items: List<TagResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, a repeated key keeps its last value, and an unknown key
            // is skipped along with its whole value. For example,
            // {"items":[],"current_page":1,"last_page":3,"total":25,"count":0,"extra":{}} skips
            // extra and yields an empty page 1 of 3.
            when (reader.selectName(options)) {
                // Each element of items is decoded by the TagResponse adapter, so one element
                // missing a key fails the whole page.
                0 -> items = listOfTagResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Zero is an accepted value, so only an absent key fails here, not a 0.
        return TagsListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfTagResponseAdapter.toJson(writer, value_.items)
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
}

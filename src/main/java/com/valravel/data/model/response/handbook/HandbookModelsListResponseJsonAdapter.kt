/*
 * Converts the paged HandbookModelResponse list to and from JSON through Moshi. It reads keys in
 * any order into local nullables, discards unknown keys, and builds the object after the closing
 * brace. All five fields are required: an explicit JSON null throws unexpectedNull during the
 * loop, and a key that is absent throws missingProperty when the object is built. toJson writes
 * the same snake_case keys in a fixed order, so fromJson can read its own output back.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandbookModelsListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HandbookModelsListResponse>() {
    /**
     * Keys are in snake_case while the Kotlin properties use camelCase, and each name's index
     * selects its branch in fromJson, for example "last_page" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page", "last_page", "total", "count")
    private val listOfHandbookModelResponseAdapter: JsonAdapter<List<HandbookModelResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HandbookModelResponse::class.java),
        emptySet(),
        "items"
    )
    /**
     * A single int adapter handles all four counters, and javaPrimitiveType for Int is the JVM int
     * type, so the !! does not fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")

    override fun fromJson(reader: JsonReader): HandbookModelsListResponse {
        var items: List<HandbookModelResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfHandbookModelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                // The error names both the property and the JSON key, as in currentPage and
                // current_page, because they differ.
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // An unknown key has its name and value skipped together so that reading stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any counter or items list still null at this point was missing from the input.
        return HandbookModelsListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HandbookModelsListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfHandbookModelResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        // Values are written under the JSON keys rather than the property names, matching the
        // options list.
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HandbookModelsListResponse)"
}

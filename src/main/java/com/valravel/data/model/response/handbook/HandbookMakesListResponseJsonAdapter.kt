/*
 * Converts JSON page objects to HandbookMakesListResponse and back. All five fields are required
 * and must be non-null. fromJson throws unexpectedNull when a key carries null, and
 * missingProperty when a key never appears; both messages name the Kotlin property and the JSON
 * key. selectName returns 0 to 4 in the order of the options table, and any other key is skipped.
 * Items are decoded element by element through the adapter Moshi resolves for
 * HandbookMakeResponse, so a failure in any one make fails the whole page. toJson writes the keys
 * in the same fixed order under their snake_case names.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class HandbookMakesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookMakesListResponse>() {
    /**
     * The index order here must match the when branches: items 0, current_page 1, last_page 2,
     * total 3, count 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
        "last_page", "total", "count")

    private val listOfHandbookMakeResponseAdapter: JsonAdapter<List<HandbookMakeResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HandbookMakeResponse::class.java), emptySet(), "items")

    /**
     * This single Int adapter is shared by currentPage, lastPage, total and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "currentPage")

    override fun toString(): String = "GeneratedJsonAdapter(HandbookMakesListResponse)"

    override fun fromJson(reader: JsonReader): HandbookMakesListResponse {
        var items: List<HandbookMakeResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfHandbookMakeResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                // For {"current_page": null} the error names both currentPage and current_page, so
                // it can be traced in either the Kotlin property or the JSON payload.
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                        "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                        "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items": [], "current_page": 1, "last_page": 3, "total": 45, "count": 0}
        // builds a page with an empty list, which is accepted. If "count" is left out,
        // missingProperty is thrown here instead.
        return HandbookMakesListResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
                        reader),
                lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HandbookMakesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfHandbookMakeResponseAdapter.toJson(writer, value_.items)
        // Writing the snake_case key names keeps the output readable by fromJson.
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

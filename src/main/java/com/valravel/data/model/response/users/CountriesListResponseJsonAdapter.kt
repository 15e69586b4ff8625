/*
 * Converts CountriesListResponse to and from a JSON object for Moshi. fromJson walks the object
 * key by key and maps each name through options to an index. It hands each value to the list or
 * Int adapter, skips unknown keys, and builds the response once the object closes, failing if any
 * field never appeared. toJson writes the same five keys in a fixed order through the same
 * adapters, which are fetched once from Moshi at construction.
 */
package com.valravel.data.model.response.users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountriesListResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CountriesListResponse>() {
    /**
     * The when branches in fromJson rely on this order, with items at 0 and count at 4, so
     * reordering names alone would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
            "last_page", "total", "count")

    private val listOfCountryResponseAdapter: JsonAdapter<List<CountryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CountryResponse::class.java),
            emptySet(), "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentPage")

    override fun fromJson(reader: JsonReader): CountriesListResponse {
        // Each field starts as null so a key that never appeared can be told apart from one that
        // did; a key seen twice keeps its last value.
        var items_: List<CountryResponse>? = null
        var currentPage_: Int? = null
        var lastPage_: Int? = null
        var total_: Int? = null
        var count_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the five fields throws here at once, so a field is never
                // left unset by an explicit null.
                0 -> items_ = listOfCountryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                        reader)
                1 -> currentPage_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                        "current_page", reader)
                2 -> lastPage_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                        "last_page", reader)
                3 -> total_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                4 -> count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws here, checked in argument order; for example, a
        // body with items, current_page, last_page and total but no count fails on count.
        return CountriesListResponse(
                items_ ?: throw Util.missingProperty("items", "items", reader),
                currentPage_ ?: throw Util.missingProperty("currentPage", "current_page", reader),
                lastPage_ ?: throw Util.missingProperty("lastPage", "last_page", reader),
                total_ ?: throw Util.missingProperty("total", "total", reader),
                count_ ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountriesListResponse?) {
        // Only non-null values can be written; callers holding a nullable value need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfCountryResponseAdapter.toJson(writer, value_.items)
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

    override fun toString(): String = "GeneratedJsonAdapter(CountriesListResponse)"
}

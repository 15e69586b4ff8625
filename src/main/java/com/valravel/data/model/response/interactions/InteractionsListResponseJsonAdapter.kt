/*
 * Converts a paged list of interactions between JSON and InteractionsListResponse using Moshi.
 * fromJson reads the object's keys in any order, dispatches each by its index in options and skips
 * unknown keys. It builds the response once the object is closed, and all five fields are
 * required. The items array goes to a list adapter obtained from Moshi, and a single Int adapter
 * handles all four page counters in both directions.
 */
package com.valravel.data.model.response.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InteractionsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InteractionsListResponse>() {

    /**
     * These positions drive the when in fromJson: items is 0, current_page 1, last_page 2, total 3
     * and count 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "current_page",
        "last_page",
        "total",
        "count")
    /**
     * The parameterized List<InteractionResponse> type makes Moshi build a list adapter that
     * decodes each element with the adapter it resolves for InteractionResponse.
     */
    private val listOfInteractionResponseAdapter:
            JsonAdapter<List<InteractionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            InteractionResponse::class.java), emptySet(), "items")
    private val intAdapter:
            JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "currentPage")

    override fun fromJson(reader: JsonReader): InteractionsListResponse {
        var items: List<InteractionResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array decodes to an empty list and is accepted; only a JSON null for
                // items fails.
                0 -> items = listOfInteractionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
                // The counters are stored as read, with no check between them. For current_page 2,
                // last_page 5, total 93 and count 20, the values pass through unchanged.
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentPage",
                    "current_page",
                    reader
                )
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastPage",
                    "last_page",
                    reader
                )
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader
                )
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count",
                    reader
                )
            }
        }
        reader.endObject()
        // A key that was never seen is reported here. For example, a body lacking count fails with
        // a missing-property error naming count, but only after the whole object has been
        // consumed.
        return InteractionsListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage",
                "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage",
                "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InteractionsListResponse?) {
        // Writing a null list response throws; wrap the adapter with nullSafe when null must be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfInteractionResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InteractionsListResponse)"
}

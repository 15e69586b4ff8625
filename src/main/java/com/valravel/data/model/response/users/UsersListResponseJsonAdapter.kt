/*
 * Converts UsersListResponse to and from a JSON object with the keys items, current_page,
 * last_page, total and count. Reading walks the object once and keeps each matched value in a
 * nullable local. The response is built only after the object closes, so all five keys are
 * required and none may be null. Writing emits the five keys in a fixed order through the same two
 * delegate adapters, both taken from the Moshi instance given at construction.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.authors.AuthorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UsersListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsersListResponse>() {
    /**
     * selectName in fromJson returns the position of the matched name here, so the case numbers
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
            "last_page", "total", "count")

    private val listOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AuthorResponse::class.java), emptySet(), "items")

    /**
     * This one Int adapter serves all four numeric fields, and the "currentPage" label is only
     * passed to Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentPage")

    override fun fromJson(reader: JsonReader): UsersListResponse {
        var items: List<AuthorResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means an unknown key, so its name and value are skipped and
                    // extra keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with an explicit null throws unexpectedNull here. A
                    // key that is absent is reported later by missingProperty.
                    items = listOfAuthorResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("items", "items", reader)
                }
                1 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                            "current_page", reader)
                }
                2 -> {
                    lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                            "last_page", reader)
                }
                3 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                            reader)
                }
                4 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; for example, {"total":1,"total":2} yields total 2.
        return UsersListResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
                        reader),
                lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsersListResponse?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfAuthorResponseAdapter.toJson(writer, value.items)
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(UsersListResponse)"
    }
}

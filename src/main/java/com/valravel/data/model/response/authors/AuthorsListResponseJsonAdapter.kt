/*
 * Reads and writes one page of authors in JSON, turning the items array into a list of
 * AuthorResponse and four integer keys into AuthorsListResponse fields. All five keys are
 * required. fromJson tracks each key in a nullable local, skips unknown keys, and builds the
 * result only after the object closes. toJson writes the same five keys in the order of the
 * options table.
 */
package com.valravel.data.model.response.authors

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page", "last_page", "total", "count")

    /**
     * Requests a List<AuthorResponse> adapter through a parameterized type, so each array element
     * is read and written by whatever adapter this Moshi instance holds for AuthorResponse.
     */
    private val listOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AuthorResponse::class.java), emptySet(), "items")
    /**
     * A single primitive int adapter serves current_page, last_page, total and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "currentPage")

    override fun fromJson(reader: JsonReader): AuthorsListResponse {
        reader.beginObject()
        var items: List<AuthorResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items throws here. An empty array is accepted and yields an
                // empty list.
                0 -> items = listOfAuthorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order, so the error names the first missing one. For
        // example, with both total and count absent, the exception is for total.
        return AuthorsListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    /**
     * Writes exactly the five keys. A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AuthorsListResponse?) {
        if (value == null) {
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

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("AuthorsListResponse").append(')') }
}

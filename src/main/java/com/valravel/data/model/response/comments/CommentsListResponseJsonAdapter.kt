/*
 * Converts CommentsListResponse to and from JSON the same way the single-comment adapter does.
 * fromJson makes one pass over the object, matching keys by index, then checks that all five
 * required values arrived. Each element of items is read through the adapter Moshi supplies for
 * CommentResponse.
 */
package com.valravel.data.model.response.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import com.squareup.moshi.Types

class CommentsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsListResponse>() {
    /**
     * Indices 0 to 4, in this order, drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
            "current_page", "last_page", "total", "count")

    // Adapter for the parameterized type List<CommentResponse>
    private val listOfCommentResponseAdapter: JsonAdapter<List<CommentResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CommentResponse::class.java), emptySet(), "items")

    /**
     * Shared by currentPage, lastPage, total and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "currentPage")

    override fun fromJson(reader: JsonReader): CommentsListResponse {
        // Each local stays null until its key is seen, and a repeated key overwrites the earlier
        // value.
        var items: List<CommentResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for items fails, but an empty array is accepted and yields
                    // an empty list.
                    items = listOfCommentResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items", "items", reader)
                }
                1 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentPage", "current_page", reader)
                }
                2 -> {
                    lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                            "last_page", reader)
                }
                3 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)
                }
                4 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                }
                -1 -> {
                    // An unknown key is dropped by skipping its name and then its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is missing, this throws; for example, a page with items but no
        // last_page fails on lastPage even though everything else parsed.
        return CommentsListResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                currentPage = currentPage ?: throw Util.missingProperty("currentPage",
                        "current_page", reader),
                lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CommentsListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the five keys in options order; a null value is rejected above rather than
        // written.
        writer.beginObject()
        writer.name("items")
        listOfCommentResponseAdapter.toJson(writer, value.items)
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
        // "GeneratedJsonAdapter(CommentsListResponse)" is 42 characters, so the builder grows past
        // its initial capacity of 40.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter").append('(').append("CommentsListResponse").append(')')
        return sb.toString()
    }
}

/*
 * Hand-written Moshi adapter for a page of posts. fromJson gathers the items and four integer
 * counters into nullable locals while it scans the object, then builds PostsListResponse after the
 * closing brace, and toJson writes the same five keys back. Items go through a List<PostResponse>
 * adapter obtained from Moshi, so each element is parsed by whatever adapter Moshi holds for
 * PostResponse, while the counters share one Int adapter.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostsListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostsListResponse>() {

    /**
     * These are the keys as they appear in JSON, with the page numbers in snake_case, and the when
     * branch indices in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "current_page",
        "last_page",
        "total",
        "count"
    )

    // Parameterized List<PostResponse> type
    private val listOfPostResponseAdapter: JsonAdapter<List<PostResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PostResponse::class.java
            ), emptySet(), "items"
        )

    /**
     * Shared by currentPage, lastPage, total and count, which are all unqualified Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(), "currentPage"
        )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PostsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PostsListResponse {
        var itemsValue: List<PostResponse>? = null

        var currentPageValue: Int? = null

        var lastPageValue: Int? = null

        var totalValue: Int? = null

        var countValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfPostResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    itemsValue = value
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                    currentPageValue = value
                }

                2 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                    lastPageValue = value
                }

                3 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    totalValue = value
                }

                4 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                    countValue = value
                }

                -1 -> {
                    // An unrecognised key such as "per_page" is skipped together with its value,
                    // so extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty items array is accepted and gives an empty list, and only an absent items key
        // throws here.
        return PostsListResponse(
            items = itemsValue ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPageValue ?: throw Util.missingProperty(
                "currentPage",
                "current_page", reader
            ),
            lastPage = lastPageValue ?: throw Util.missingProperty(
                "lastPage", "last_page", reader
            ),
            total = totalValue ?: throw Util.missingProperty(
                "total", "total", reader
            ),
            count = countValue ?: throw Util.missingProperty(
                "count",
                "count",
                reader
            )
        )
    }

    /**
     * Rejects a null page outright, so callers that want null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PostsListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfPostResponseAdapter.toJson(writer, value.items)
        // Kotlin properties are written back under their snake_case JSON names, mirroring the
        // options table.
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
}

/*
 * Converts a TagResponse to and from a JSON object with the keys id, name and count_posts, using
 * Moshi's streaming reader and writer. Reading stores each key in a nullable local, in any order,
 * and builds the TagResponse only after all three keys were seen. Writing emits the three keys in
 * a fixed order.
 */
package com.valravel.data.model.response.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagResponse>() {
    /**
     * selectName returns an index into this list, so 0, 1 and 2 must stay matched to the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "count_posts",
    )

    /**
     * The same adapter reads and writes both integer keys, id and count_posts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TagResponse)"

    override fun fromJson(reader: JsonReader): TagResponse {
        var id: Int? = null
        var name: String? = null
        var postsCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For example,
            // {"id":3,"name":"x","slug":"y","count_posts":5} skips slug and yields TagResponse(3,
            // "x", 5).
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> postsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postsCount", "count_posts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws here, rather than defaulting
        // to zero or an empty string.
        return TagResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            postsCount = postsCount ?: throw Util.missingProperty("postsCount", "count_posts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("count_posts")
        intAdapter.toJson(writer, value_.postsCount)
        writer.endObject()
    }
}

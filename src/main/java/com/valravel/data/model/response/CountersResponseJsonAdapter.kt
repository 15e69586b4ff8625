/*
 * Reads and writes CountersResponse as a JSON object with six integer keys, sharing one Int
 * adapter across all fields. fromJson collects each value into a nullable local while streaming
 * the object. It builds the result only after the whole object has been consumed, so a missing key
 * is reported once reading ends. toJson requires a non-null value and writes all six keys in
 * declaration order.
 */
package com.valravel.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CountersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountersResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter(CountersResponse)"

    /**
     * The index order here must match the when branches in fromJson, running from followers at 0
     * to dislikes at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "followers", "subscriptions", "posts", "comments", "likes", "dislikes")

    /**
     * One adapter instance serves all six fields, since they share the Int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "followers")

    override fun fromJson(reader: JsonReader): CountersResponse {
        reader.beginObject()
        var followers: Int? = null
        var subscriptions: Int? = null
        var posts: Int? = null
        var comments: Int? = null
        var likes: Int? = null
        var dislikes: Int? = null
        // A key that appears twice keeps its later value, and keys outside the six names are
        // skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once instead of leaving the counter unset.
                0 -> followers = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("followers", "followers", reader)
                1 -> subscriptions = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                2 -> posts = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("posts", "posts", reader)
                3 -> comments = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comments", "comments", reader)
                4 -> likes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likes", "likes", reader)
                5 -> dislikes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dislikes", "dislikes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every counter must have appeared, and the checks run in this order. Example:
        // {"followers":3,"posts":1} fails with missingProperty for subscriptions, the first absent
        // field.
        return CountersResponse(
                followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
                subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
                posts = posts ?: throw Util.missingProperty("posts", "posts", reader),
                comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
                likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
                dislikes = dislikes ?: throw Util.missingProperty("dislikes", "dislikes", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CountersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the constructor parameters, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("followers")
        intAdapter.toJson(writer, value.followers)
        writer.name("subscriptions")
        intAdapter.toJson(writer, value.subscriptions)
        writer.name("posts")
        intAdapter.toJson(writer, value.posts)
        writer.name("comments")
        intAdapter.toJson(writer, value.comments)
        writer.name("likes")
        intAdapter.toJson(writer, value.likes)
        writer.name("dislikes")
        intAdapter.toJson(writer, value.dislikes)
        writer.endObject()
    }
}

/*
 * Converts between JSON objects and PostStatisticsResponse by hand, reading and writing seven
 * integer keys through one shared Int adapter. fromJson walks the object key by key and matches
 * each name against a fixed options table. It keeps the values in nullable locals until the object
 * ends, and only then builds the response, so a key absent from the input is reported as missing
 * instead of taking a default. toJson goes the other way, in a fixed key order, and refuses a null
 * response.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostStatisticsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostStatisticsResponse>() {
    /**
     * Order matters here, because selectName returns a position in this list, so each index in the
     * when branches of fromJson must match the key at that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "views",
        "likes",
        "dislikes",
        "rating",
        "reposts",
        "tags",
        "comments"
    )

    /**
     * All seven fields are plain Int with no qualifier annotations, so this one adapter serves
     * every key.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "views"
        )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PostStatisticsResponse").append(')')
    }

    /**
     * Example: {"views":10,"likes":2,"likes":5,"extra":true} leaves likes as 5, because a repeated
     * key overwrites the earlier value, and skips extra. It still fails afterwards, because
     * dislikes and the other keys never appear.
     */
    override fun fromJson(reader: JsonReader): PostStatisticsResponse {
        var viewsValue: Int? = null

        var likesValue: Int? = null

        var dislikesValue: Int? = null

        var ratingValue: Int? = null

        var repostsValue: Int? = null

        var tagsValue: Int? = null

        var commentsValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once instead of being stored, so a null local
            // after the loop can only mean the key was absent.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("views", "views", reader)
                    viewsValue = value
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likes", "likes", reader)
                    likesValue = value
                }

                2 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dislikes", "dislikes", reader)
                    dislikesValue = value
                }

                3 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rating", "rating", reader)
                    ratingValue = value
                }

                4 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reposts", "reposts", reader)
                    repostsValue = value
                }

                5 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                    tagsValue = value
                }

                6 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comments", "comments", reader)
                    commentsValue = value
                }

                -1 -> {
                    // An unknown key returns -1, and both its name and its whole value, even a
                    // nested object, must be consumed, or the next hasNext or selectName would
                    // read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each absent key throws with its name, and the checks run in argument order, so when
        // several keys are missing, the first one in this order is the one reported.
        return PostStatisticsResponse(
            views = viewsValue ?: throw Util.missingProperty(
                "views",
                "views",
                reader
            ),
            likes = likesValue ?: throw Util.missingProperty(
                "likes",
                "likes",
                reader
            ),
            dislikes = dislikesValue ?: throw Util.missingProperty(
                "dislikes",
                "dislikes",
                reader
            ),
            rating = ratingValue ?: throw Util.missingProperty(
                "rating",
                "rating",
                reader
            ),
            reposts = repostsValue ?: throw Util.missingProperty(
                "reposts",
                "reposts",
                reader
            ),
            tags = tagsValue ?: throw Util.missingProperty(
                "tags",
                "tags",
                reader
            ),
            comments = commentsValue ?: throw Util.missingProperty(
                "comments",
                "comments",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PostStatisticsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are written every time, in the same order as options, and never as null,
        // since every field is a non-null Int.
        writer.beginObject()
        writer.name("views")
        intAdapter.toJson(writer, value.views)
        writer.name("likes")
        intAdapter.toJson(writer, value.likes)
        writer.name("dislikes")
        intAdapter.toJson(writer, value.dislikes)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("reposts")
        intAdapter.toJson(writer, value.reposts)
        writer.name("tags")
        intAdapter.toJson(writer, value.tags)
        writer.name("comments")
        intAdapter.toJson(writer, value.comments)
        writer.endObject()
    }
}

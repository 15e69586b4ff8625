/*
 * Converts CommentResponse to and from JSON using a streaming reader and writer. fromJson makes
 * one pass over the object, matching each key against a fixed option table and storing its value
 * in a nullable local. After the closing brace it builds the object and rejects any required key
 * that was missing. toJson writes all eleven keys in one fixed order. The child adapters are
 * fetched from Moshi once, in the constructor, and reused on every call.
 */
package com.valravel.data.model.response.comments

import com.valravel.data.model.response.authors.AuthorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CommentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; for example "rating" sits at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "body", "created_at", "author", "rating", "has_like", "has_dislike", "can_remove",
            "can_update", "count_replies", "reply_to")

    /**
     * One Int adapter is shared by id, rating and repliesCount, even though it was requested with
     * the name of the first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "body")

    private val authorResponseAdapter: JsonAdapter<AuthorResponse> =
            moshi.adapter(AuthorResponse::class.java, emptySet(), "author")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasLike")

    /**
     * Requested for CommentResponse itself, so a reply_to object is parsed by a CommentResponse
     * adapter in turn, one level per nested call.
     */
    private val nullableCommentResponseAdapter: JsonAdapter<CommentResponse?> =
            moshi.adapter(CommentResponse::class.java, emptySet(), "replyTo")

    override fun fromJson(reader: JsonReader): CommentResponse {
        // Every local starts null so that, after the loop, null means the key never appeared; a
        // key that appears twice keeps the later value.
        var id: Int? = null
        var body: String? = null
        var createAt: String? = null
        var author: AuthorResponse? = null
        var rating: Int? = null
        var hasLike: Boolean? = null
        var hasDislike: Boolean? = null
        var canRemove: Boolean? = null
        var canUpdate: Boolean? = null
        var repliesCount: Int? = null
        var replyTo: CommentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options, such as an extra field the server
            // adds, and that key is skipped below instead of failing.
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with an explicit JSON null fails here through unexpectedNull,
                    // which names both the property and the JSON key; an absent key is caught only
                    // after the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                            "body", reader)
                }
                2 -> {
                    createAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createAt", "created_at", reader)
                }
                3 -> {
                    author = authorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "author", "author", reader)
                }
                4 -> {
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                            "rating", reader)
                }
                5 -> {
                    hasLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLike",
                            "has_like", reader)
                }
                6 -> {
                    hasDislike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasDislike", "has_dislike", reader)
                }
                7 -> {
                    canRemove = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canRemove", "can_remove", reader)
                }
                8 -> {
                    canUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "canUpdate", "can_update", reader)
                }
                9 -> {
                    repliesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "repliesCount", "count_replies", reader)
                }
                10 -> {
                    // This is the only field read without a null check, so both "reply_to": null
                    // and an absent reply_to leave replyTo null.
                    replyTo = nullableCommentResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // The name is skipped before its value so that the reader ends up positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only once the whole object has been consumed, so a missing
        // key is reported after every present key has been read.
        return CommentResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                createAt = createAt ?: throw Util.missingProperty("createAt", "created_at", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                hasLike = hasLike ?: throw Util.missingProperty("hasLike", "has_like", reader),
                hasDislike = hasDislike ?: throw Util.missingProperty("hasDislike", "has_dislike",
                        reader),
                canRemove = canRemove ?: throw Util.missingProperty("canRemove", "can_remove",
                        reader),
                canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "can_update",
                        reader),
                repliesCount = repliesCount ?: throw Util.missingProperty("repliesCount",
                        "count_replies", reader),
                replyTo = replyTo
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CommentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. reply_to goes through the nullable
        // adapter, so a null replyTo becomes a JSON null, which the writer may drop together with
        // its name when serializeNulls is off.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createAt)
        writer.name("author")
        authorResponseAdapter.toJson(writer, value.author)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("has_like")
        booleanAdapter.toJson(writer, value.hasLike)
        writer.name("has_dislike")
        booleanAdapter.toJson(writer, value.hasDislike)
        writer.name("can_remove")
        booleanAdapter.toJson(writer, value.canRemove)
        writer.name("can_update")
        booleanAdapter.toJson(writer, value.canUpdate)
        writer.name("count_replies")
        intAdapter.toJson(writer, value.repliesCount)
        writer.name("reply_to")
        nullableCommentResponseAdapter.toJson(writer, value.replyTo)
        writer.endObject()
    }

    override fun toString(): String {
        // The result "GeneratedJsonAdapter(CommentResponse)" is 37 characters, which fits within
        // the initial capacity of 40.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter").append('(').append("CommentResponse").append(')')
        return sb.toString()
    }
}

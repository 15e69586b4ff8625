/*
 * Maps CommentRequest to and from a JSON object with keys body, reply_to and author, the wire
 * names of text, parentId and authorName. fromJson accepts the keys in any order and skips unknown
 * ones. body and author must be present and non-null, while reply_to may be null or missing, and
 * both give parentId null. toJson writes the three keys in a fixed order.
 */
package com.valravel.data.model.requests.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "reply_to", "author")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Boxed Integer adapter, so a JSON null for reply_to reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parentId")

    override fun fromJson(reader: JsonReader): CommentRequest {
        var text: String? = null
        var parentId: Int? = null
        var authorName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "body", reader)
                1 -> parentId = nullableIntAdapter.fromJson(reader)
                2 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentRequest(
            text = text ?: throw Util.missingProperty("text", "body", reader),
            parentId = parentId,
            authorName = authorName ?: throw Util.missingProperty("authorName", "author", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.text)
        writer.name("reply_to")
        // For a top-level comment parentId is null, and JsonWriter drops the pending reply_to name
        // along with the null value unless the writer has serializeNulls on.
        nullableIntAdapter.toJson(writer, value_.parentId)
        writer.name("author")
        stringAdapter.toJson(writer, value_.authorName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentRequest)"
}

/*
 * Reads and writes CommentUpdateRequest as a JSON object whose single key, body, holds the text.
 * fromJson ignores unknown keys and builds the request after the object closes, and toJson always
 * writes body.
 */
package com.valravel.data.model.requests.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommentUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): CommentUpdateRequest {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for body throws at once; if body appears twice, the later value
                // wins.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "body", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // text is still null here only when body never appeared, e.g. {"other":1}, which throws a
        // missing-property error.
        return CommentUpdateRequest(
            text = text ?: throw Util.missingProperty("text", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentUpdateRequest)"
}

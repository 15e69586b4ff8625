/*
 * Reads and writes CommentLikeData as a JSON object with the required string keys slug and type.
 * fromJson matches names through options and reads both values with one shared string adapter. It
 * skips unknown keys and checks for absent keys only after endObject. The JSON key type fills
 * authorType and is not the notification kind, which the CommentLikeData constructor fixes as
 * COMMENT_LIKE.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentLikeDataJsonAdapter(moshi: Moshi) : JsonAdapter<CommentLikeData>() {
    val options: JsonReader.Options = JsonReader.Options.of("slug", "type")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): CommentLikeData {
        var slug: String? = null
        var authorType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = this.stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }

                1 -> {
                    authorType = this.stringAdapter.fromJson(reader)
                    if (authorType == null) {
                        // Errors name both the Kotlin property and the JSON key, so a null "type"
                        // is reported as authorType with JSON name type.
                        throw Util.unexpectedNull("authorType", "type", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If both keys are absent, only slug is reported, because the checks run in order.
        if (slug == null) {
            throw Util.missingProperty("slug", "slug", reader)
        } else if (authorType == null) {
            throw Util.missingProperty("authorType", "type", reader)
        } else {
            return CommentLikeData(slug, authorType)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentLikeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("slug")
            this.stringAdapter.toJson(writer, value_.slug)
            writer.name("type")
            this.stringAdapter.toJson(writer, value_.authorType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentLikeData)"
    }
}

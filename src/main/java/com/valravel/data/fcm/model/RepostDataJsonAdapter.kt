/*
 * Reads and writes the repost notification payload as a JSON object with string keys "slug" and
 * "type", mapping the "type" key onto the authorType property. Unknown keys are skipped. A JSON
 * null for either key fails at once, while a key that never appears fails only after the whole
 * object has been read.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER FÜR NOTIFICATION DATA TYPE REPOST
 */
@Suppress("unused")
class RepostDataJsonAdapter(moshi: Moshi) : JsonAdapter<RepostData>() {
    /**
     * Index 0 is slug and index 1 is type, and the numbered branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "type")
    private val slugAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): RepostData {
        reader.beginObject()
        var slug: String? = null; var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> slug = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                // The same String adapter serves both fields, and errors name authorType as the
                // property and type as the JSON key.
                1 -> type = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorType", "type", reader)
            }
        }
        reader.endObject()
        return RepostData(slug ?: throw Util.missingProperty("slug", "slug", reader), type ?: throw Util.missingProperty("authorType", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: RepostData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); writer.beginObject()
        writer.name("slug"); slugAdapter.toJson(writer, value.slug); writer.name("type"); slugAdapter.toJson(writer, value.authorType); writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RepostData)"
}

/*
 * Converts the store post payload to and from a JSON object with one string key, "slug". Other
 * keys are skipped. A JSON null for slug throws while reading, and an object without slug throws
 * once reading ends.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER FÜR NOTIFICATION DATA TYPE STORE_POST
 */
@Suppress("unused")
class StorePostDataJsonAdapter(moshi: Moshi) : JsonAdapter<StorePostData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")
    private val slugAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): StorePostData {
        reader.beginObject()
        var slug: String? = null
        while (reader.hasNext()) {
            // If slug appears more than once, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> slug = slugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
            }
        }
        reader.endObject()
        return StorePostData(slug ?: throw Util.missingProperty("slug", "slug", reader))
    }

    override fun toJson(writer: JsonWriter, value: StorePostData?) {
        // Writing a null payload throws, so callers that need nulls must wrap this adapter with
        // Moshi's nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("slug"); slugAdapter.toJson(writer, value.slug); writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StorePostData)"
}

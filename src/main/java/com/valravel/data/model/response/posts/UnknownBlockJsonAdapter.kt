/*
 * Reads any JSON object into an empty UnknownBlock by skipping every key and value, so
 * unrecognized content is consumed without error; writing emits an empty object. The options list
 * has no names, so selectName returns -1 for every key.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownBlockJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UnknownBlock {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader lands on the next key
                    // or the closing brace.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UnknownBlock()
    }


    override fun toJson(writer: JsonWriter, value: UnknownBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(UnknownBlock)"
}

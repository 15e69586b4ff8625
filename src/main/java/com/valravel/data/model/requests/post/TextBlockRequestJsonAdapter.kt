/*
 * Converts TextBlockRequest to and from a JSON object with a required "text" string and a required
 * integer "order". fromJson collects both values in any key order, skips unknown keys, and builds
 * the object only when both were seen. toJson writes exactly these two keys, text first.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextBlockRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextBlockRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): TextBlockRequest {
        var text: String? = null
        // Nullable locals let the loop tell a key that never appeared from one that did.
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null for either key throws at once, before the object is complete, so
                // {"text":null,"order":1} fails on text.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )

                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order",
                    "order",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so an object lacking both reports text.
        return TextBlockRequest(
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader
            ),
            order = order ?: throw Util.missingProperty(
                "order",
                "order",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TextBlockRequest?) {
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TextBlockRequest)"
    }
}

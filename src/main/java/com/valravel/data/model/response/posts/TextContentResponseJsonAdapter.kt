/*
 * Maps a JSON object with id, order and text to TextContentResponse and back. Values are gathered
 * into nullable locals during the scan. A null value throws as soon as it is read, and any key
 * still absent after the object closes throws then. The TEXT type tag comes from the class itself,
 * so this adapter neither reads nor writes a type key.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextContentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "text")


    /**
     * Used for both id and order.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(),
            "id"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "text"
        )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TextContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TextContentResponse {
        var idValue: Int? = null

        var orderValue: Int? = null

        var textValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0, 1 and 2 follow the options order id, order, text, and any other key takes
            // the -1 branch and is dropped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    idValue = value
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                    orderValue = value
                }

                // An empty string is accepted as text, and only a null or an absent key fails.
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                    textValue = value
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TextContentResponse(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            order = orderValue ?: throw Util.missingProperty("order", "order", reader),
            text = textValue ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TextContentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output holds just the three fields, which is exactly what fromJson needs to rebuild
        // the object.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}

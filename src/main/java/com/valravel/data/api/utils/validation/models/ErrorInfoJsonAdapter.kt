/*
 * Reads and writes ErrorInfo as a JSON object with the string keys message and code. fromJson
 * walks the object's names and matches each against options by index. It reads values with the
 * shared string adapter and skips unknown names. Only after endObject does it check that both keys
 * appeared. toJson rejects a null value and always writes message before code.
 */
package com.valravel.data.api.utils.validation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorInfo>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is message and 1 is code, while
     * selectName returns -1 for any other name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("message", "code")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ErrorInfo {
        var message: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                -1 -> {
                    // Both the name and its value must be consumed, or the next loop pass would
                    // read the skipped value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A JSON null already failed above as unexpectedNull, so null here means the key was
        // absent; for example, {"code":"x"} throws missingProperty for message.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }

        return ErrorInfo(message, code)
    }

    override fun toJson(writer: JsonWriter, value: ErrorInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorInfo)"
}

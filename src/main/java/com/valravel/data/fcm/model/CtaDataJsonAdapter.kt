/*
 * Converts CtaData to and from a JSON object with the required string keys make and model.
 * fromJson loops over names, mapping option index 0 to make and 1 to model. It reads both with one
 * string adapter and skips any other key together with its value. A JSON null for either key
 * throws unexpectedNull at once, and an absent key throws missingProperty after endObject. toJson
 * refuses a null value and writes make before model.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CtaDataJsonAdapter(moshi: Moshi) : JsonAdapter<CtaData>() {
    val options: JsonReader.Options = JsonReader.Options.of("make", "model")

    /**
     * This one string adapter serves both keys, even though it is requested under the make name.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "make")

    override fun fromJson(reader: JsonReader): CtaData {
        var make: String? = null
        var model: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    make = this.stringAdapter.fromJson(reader)
                    if (make == null) {
                        throw Util.unexpectedNull("make", "make", reader)
                    }
                }

                1 -> {
                    model = this.stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"make":"A"} gets through the loop but throws missingProperty for model
        // here.
        if (make == null) {
            throw Util.missingProperty("make", "make", reader)
        } else if (model == null) {
            throw Util.missingProperty("model", "model", reader)
        } else {
            return CtaData(make, model)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CtaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("make")
            this.stringAdapter.toJson(writer, value_.make)
            writer.name("model")
            this.stringAdapter.toJson(writer, value_.model)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CtaData)"
    }
}

/*
 * Reads a JSON object with label and value strings into a VehiclePropertyResponse and writes it
 * back in the same shape. fromJson keeps one nullable slot per key and skips any key outside
 * options. It builds the object only after the closing brace, once both slots are filled. toJson
 * writes both keys through one shared string adapter.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehiclePropertyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehiclePropertyResponse>() {
    /**
     * Position 0 is label and position 1 is value, matching the when branches in fromJson.
     */
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): VehiclePropertyResponse {
        reader.beginObject()
        var label: String? = null
        // Both slots stay null until read, and a later duplicate key replaces the earlier value.
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, while a key that is absent fails
                    // only after endObject.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // label is checked first, so an empty object {} reports label as missing.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        } else {
            if (value_ != null) {
                return VehiclePropertyResponse(label, value_)
            }
            throw Util.missingProperty("value__", "value", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehiclePropertyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("label")
            stringAdapter.toJson(writer, value_.label)
            writer.name("value")
            stringAdapter.toJson(writer, value_.value)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(VehiclePropertyResponse)")
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of("label", "value")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "label")
    }
}

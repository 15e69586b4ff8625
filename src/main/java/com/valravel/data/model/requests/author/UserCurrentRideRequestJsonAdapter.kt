/*
 * Converts UserCurrentRideRequest to and from a JSON object with a single "model" key, rejecting
 * input where that key is absent or null and ignoring any other keys.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCurrentRideRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCurrentRideRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("model")

    /**
     * Non-null adapter, since the model property cannot hold null.
     */
    private val baseSlugableAdapter: JsonAdapter<BaseSlugable> = moshi.adapter(BaseSlugable::class.java, emptySet(), "model")

    /**
     * A repeated "model" key keeps its last value. A missing key is reported through
     * missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): UserCurrentRideRequest {
        var model: BaseSlugable? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> model = baseSlugableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                    "model", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCurrentRideRequest(model = model ?: throw Util.missingProperty("model", "model",
            reader))
    }

    /**
     * Writes {"model": ...} through the same adapter; a null request throws instead of writing
     * null.
     */
    override fun toJson(writer: JsonWriter, value: UserCurrentRideRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        baseSlugableAdapter.toJson(writer, value.model)
        writer.endObject()
    }

    /**
     * Label naming the target type, returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserCurrentRideRequest" + ")"
    }
}

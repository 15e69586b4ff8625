/*
 * Reads and writes the data envelope, delegating the payload to an adapter built for the concrete
 * type argument supplied at construction. Unknown keys are skipped, and a "data" value that is
 * null or absent is rejected.
 */
package com.valravel.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

class ServerResponseJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ServerResponse<T>>() {

    override fun toString(): String = "GeneratedJsonAdapter(ServerResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * This init block runs before the tNullableAnyAdapter initializer below. A types array of the
     * wrong size therefore fails here rather than at types[0].
     */
    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * For ServerResponse<CountersResponse>, types[0] is CountersResponse, and this field holds
     * whatever adapter Moshi returns for that type.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): ServerResponse<T> {
        reader.beginObject()
        var data: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServerResponse<T>(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ServerResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The payload's own adapter decides how data is written inside the object.
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

/*
 * Converts HandbookModelResponse to and from a JSON object through Moshi, handing each field to a
 * nested adapter that is resolved once when the adapter is built. fromJson accepts keys in any
 * order, stores them in local nullable variables, skips unknown keys, and builds the object only
 * after the closing brace. toJson always writes all five keys in a fixed order. name, slug and
 * type must be present and non-null, while make and generations may be null or absent.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandbookModelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookModelResponse>() {
    /**
     * The index of each name here is the number that the when branches in fromJson match on, so
     * "make" gives 2, and reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "make", "type", "generations")
    /**
     * One String adapter serves name, slug and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableHandbookMakeResponseAdapter: JsonAdapter<HandbookMakeResponse?> = moshi.adapter(
        HandbookMakeResponse::class.java,
        emptySet(),
        "make"
    )
    private val nullableListOfHandbookGenerationResponseAdapter: JsonAdapter<List<HandbookGenerationResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HandbookGenerationResponse::class.java),
            emptySet(),
            "generations"
        )

    override fun fromJson(reader: JsonReader): HandbookModelResponse {
        var name: String? = null
        var slug: String? = null
        var make: HandbookMakeResponse? = null
        var type: String? = null
        var generations: List<HandbookGenerationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here at once, while a key that never
                // appears is caught only after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                2 -> make = nullableHandbookMakeResponseAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> generations = nullableListOfHandbookGenerationResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, and both the name and its
                    // value must be consumed so that the next hasNext and selectName start at the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required variable that is still null at this point was never in the input and raises
        // missingProperty, while make and generations are passed on as null.
        return HandbookModelResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            make = make,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            generations = generations
        )
    }

    override fun toJson(writer: JsonWriter, value: HandbookModelResponse?) {
        if (value == null) {
            // This adapter does not accept a null root value, so callers must wrap it with
            // nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("make")
        nullableHandbookMakeResponseAdapter.toJson(writer, value.make)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("generations")
        nullableListOfHandbookGenerationResponseAdapter.toJson(writer, value.generations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HandbookModelResponse)"
}

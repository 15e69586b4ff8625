/*
 * Maps JSON objects to HandbookMakeResponse and back. fromJson walks the object's keys, matching
 * "name", "slug" and "models" by index and skipping any other key. When the object ends, it
 * requires name and slug, and leaves models null when that key is absent or null. Models are
 * decoded through whichever adapter Moshi resolves for List<HandbookModelResponse>. A model can
 * carry its own make, so nested makes are parsed recursively through Moshi. toJson writes the
 * three keys in a fixed order.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class HandbookMakeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookMakeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "models")

    /**
     * One String adapter serves both name and slug.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Types.newParameterizedType builds the generic List<HandbookModelResponse> type, which
     * List::class.java alone cannot express because of erasure.
     */
    private val nullableListOfHandbookModelResponseAdapter: JsonAdapter<List<HandbookModelResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        HandbookModelResponse::class.java), emptySet(), "models")

    override fun toString(): String = "GeneratedJsonAdapter(HandbookMakeResponse)"

    override fun fromJson(reader: JsonReader): HandbookMakeResponse {
        var name: String? = null
        var slug: String? = null
        var models: List<HandbookModelResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // An explicit null slug is rejected even though the key was present.
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                        "slug", reader)
                // A JSON null and a missing "models" key both leave models as null, so the two
                // cases cannot be told apart afterwards.
                2 -> models = nullableListOfHandbookModelResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HandbookMakeResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                models = models
        )
    }

    override fun toJson(writer: JsonWriter, value_: HandbookMakeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("models")
        // A null models list goes to the list adapter, which handles the null.
        nullableListOfHandbookModelResponseAdapter.toJson(writer, value_.models)
        writer.endObject()
    }
}

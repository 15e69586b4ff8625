/*
 * Reads and writes CountryResponse as a JSON object for Moshi. fromJson matches each key to an
 * options index and decodes the value with the Int, String or nullable MediaResponse adapter,
 * skipping unknown keys. After the object closes it requires id, title and code. toJson emits the
 * four keys in a fixed order through the same adapters.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CountryResponse>() {
    /**
     * Positions here match the when branches in fromJson, so id is 0 and picture is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "code",
            "picture")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by both title and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> =
            moshi.adapter(MediaResponse::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): CountryResponse {
        var id_: Int? = null
        var title_: String? = null
        var code_: String? = null
        var picture_: MediaResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                2 -> code_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                // Unlike the other fields, picture accepts JSON null and may also be missing; both
                // leave it null, so the two cases can't be told apart afterwards.
                3 -> picture_ = nullableMediaResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, title and code must each have appeared with a non-null value, otherwise
        // missingProperty throws for the first absent one in argument order.
        return CountryResponse(
                id_ ?: throw Util.missingProperty("id", "id", reader),
                title_ ?: throw Util.missingProperty("title", "title", reader),
                code_ ?: throw Util.missingProperty("code", "code", reader),
                picture_
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("picture")
        nullableMediaResponseAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryResponse)"
}

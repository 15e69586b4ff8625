/*
 * Moshi adapter converting between LinkResponse and a JSON object with id, url, image, title and
 * description keys. fromJson walks the object once, matching names against options by index,
 * storing each value in a nullable local and skipping unknown keys, then calls the constructor.
 * Every key except image is required: a JSON null throws unexpectedNull at once, and a missing key
 * throws missingProperty after endObject. toJson writes all five keys back in the same order.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "image", "title", "description")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One non-null String adapter is reused for url, title and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Kept apart from stringAdapter so that image alone may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): LinkResponse? {
        var id: Int? = null
        var url: String? = null
        var image: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                }
                2 -> {
                    // There is no null check here: a JSON null and a missing image both leave
                    // image as null.
                    image = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title",
                    reader)
                }
                4 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                        reader)
                }
                -1 -> {
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the reader
                    // stays at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            image = image,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkResponse?) {
        if (value_ == null) {
            // A null LinkResponse is rejected; callers that want null output need a nullSafe
            // wrapper around this adapter.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkResponse)"
}

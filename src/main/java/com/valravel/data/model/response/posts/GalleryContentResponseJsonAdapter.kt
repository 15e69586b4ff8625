/*
 * Moshi adapter that reads and writes GalleryContentResponse as an object with id, order and
 * gallery keys. fromJson collects each known key into a nullable local and skips any other key.
 * After the object ends it builds the value, failing with missingProperty if any of the three keys
 * is absent. toJson writes the same three keys in the same order, so a written object reads back.
 * The contentType from the parent class is neither read nor written here.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.media.GalleryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalleryContentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalleryContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "gallery")

    /**
     * Shared by id and order; both are required, and a JSON null throws unexpectedNull rather than
     * storing null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val galleryResponseAdapter: JsonAdapter<GalleryResponse> =
        moshi.adapter(GalleryResponse::class.java, emptySet(), "gallery")

    override fun fromJson(reader: JsonReader): GalleryContentResponse? {
        var id: Int? = null
        var order: Int? = null
        var gallery: GalleryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order of names in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                }
                1 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order",
                    reader)
                }
                2 -> {
                    gallery = galleryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gallery", "gallery",
                        reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required, so the constructor is only reached when each was
        // read.
        return GalleryContentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            gallery = gallery ?: throw Util.missingProperty("gallery", "gallery", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalleryContentResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("gallery")
        galleryResponseAdapter.toJson(writer, value_.gallery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryContentResponse)"
}

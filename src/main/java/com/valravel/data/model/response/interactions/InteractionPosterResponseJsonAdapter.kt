/*
 * Converts JSON objects to InteractionPosterResponse and back. The init block builds the key table
 * and one delegate adapter per field type, and the string adapter serves type, name and slug
 * alike. fromJson collects values into nullable locals in whatever order the keys arrive. It then
 * checks that every required key was present before it builds the object. toJson writes all six
 * keys in table order.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InteractionPosterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InteractionPosterResponse>() {
    /**
     * Indices 0 to 5 map to id, type, name, picture, is_subscribe and slug, the same numbering the
     * when branches use.
     */
    val options: JsonReader.Options
    val intAdapter: JsonAdapter<Int>
    val stringAdapter: JsonAdapter<String>
    val mediaResponseAdapter: JsonAdapter<MediaResponse>
    /**
     * This adapter is built from Boolean's boxed Java type, so a JSON null is returned as null
     * instead of being rejected.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    override fun fromJson(reader: JsonReader): InteractionPosterResponse {
        reader.beginObject()
        // Int? lets null stand for an id not yet seen, since no Int value could mark that.
        var id: Int? = null
        var type: String? = null
        var name: String? = null
        var picture: MediaResponse? = null
        var isSubscribe: Boolean? = null
        var slug: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    picture = mediaResponseAdapter.fromJson(reader)
                    if (picture == null) {
                        throw Util.unexpectedNull("picture", "picture", reader)
                    }
                }
                // There is no null check here. An explicit null and an absent is_subscribe both
                // leave isSubscribe null, and it is not among the required keys checked after the
                // loop.
                4 -> isSubscribe = nullableBooleanAdapter.fromJson(reader)
                5 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order id, type, name, picture, slug, and the first
        // absent one is reported. For example, an object with only name fails on id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            val id_ = id
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (picture == null) {
                throw Util.missingProperty("picture", "picture", reader)
            } else {
                if (slug != null) {
                    return InteractionPosterResponse(id_, type, name, picture, isSubscribe, slug)
                }
                throw Util.missingProperty("slug", "slug", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: InteractionPosterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("type")
            stringAdapter.toJson(writer, value_.type)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("picture")
            mediaResponseAdapter.toJson(writer, value_.picture)
            // When isSubscribe is null the adapter writes a null value. Whether the is_subscribe
            // key then appears depends on the writer's serializeNulls setting.
            writer.name("is_subscribe")
            nullableBooleanAdapter.toJson(writer, value_.isSubscribe)
            writer.name("slug")
            stringAdapter.toJson(writer, value_.slug)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(InteractionPosterResponse)")
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of("id", "type", "name", "picture", "is_subscribe", "slug")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "id")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
        mediaResponseAdapter = moshi.adapter(MediaResponse::class.java, emptySet(), "picture")
        // The last argument names the field in Moshi's error messages if the adapter cannot be
        // created.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSubscribe")
    }
}

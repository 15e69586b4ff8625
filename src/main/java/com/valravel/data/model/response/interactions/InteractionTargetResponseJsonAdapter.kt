/*
 * Reads and writes InteractionTargetResponse as a JSON object using Moshi, mapping the property
 * link to the JSON name target_link. fromJson loops over the object's names, dispatches each by
 * its index in options and skips unknown ones. It then checks that slug was seen before building
 * the object. toJson emits slug, target_link and media in that order, matching the indices used
 * for reading.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InteractionTargetResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InteractionTargetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "target_link", "media")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "slug")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "link")
    private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> =
            moshi.adapter(MediaResponse::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): InteractionTargetResponse {
        var slug: String? = null
        var link: String? = null
        var media: MediaResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // slug is the only required field: an explicit null fails here, and an absent key
                // fails after endObject.
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "slug",
                        "slug",
                        reader
                )
                1 -> link = nullableStringAdapter.fromJson(reader)
                // media is decoded by the adapter Moshi provides for MediaResponse; a null or
                // missing media leaves the property null.
                2 -> media = nullableMediaResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InteractionTargetResponse(
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                link = link,
                media = media
        )
    }

    override fun toJson(writer: JsonWriter, value: InteractionTargetResponse?) {
        // This adapter cannot write a null target itself, so callers that may pass null need the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("target_link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("media")
        nullableMediaResponseAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InteractionTargetResponse)"
}

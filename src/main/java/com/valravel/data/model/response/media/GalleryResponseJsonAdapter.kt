/*
 * Converts GalleryResponse to and from a JSON object with two optional arrays, using one list
 * adapter per element type that is fetched from Moshi once, when the adapter is built. Reading
 * fills two locals key by key and builds the response after the closing brace, and writing emits
 * both keys in a fixed order.
 */
package com.valravel.data.model.response.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GalleryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media", "audios")

    private val nullableListOfMediaResponseAdapter: JsonAdapter<List<MediaResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaResponse::class.java), emptySet(), "media")

    private val nullableListOfAudioResponseAdapter: JsonAdapter<List<AudioResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AudioResponse::class.java), emptySet(), "audios")

    override fun fromJson(reader: JsonReader): GalleryResponse {
        var media: List<MediaResponse>? = null
        var audios: List<AudioResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key to options by position: "media" is 0, "audios" is 1, and
            // anything else is -1, whose value is skipped. So {"media":[…],"extra":1} reads media
            // and leaves audios null, and a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> media = nullableListOfMediaResponseAdapter.fromJson(reader)
                1 -> audios = nullableListOfAudioResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GalleryResponse(
            media = media,
            audios = audios
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalleryResponse?) {
        if (value_ == null) {
            // Only a null response object is refused here; a null list inside it is handed to the
            // list adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        nullableListOfMediaResponseAdapter.toJson(writer, value_.media)
        writer.name("audios")
        nullableListOfAudioResponseAdapter.toJson(writer, value_.audios)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryResponse)"
}

/*
 * Converts AudioResponse to and from a JSON object with keys id, mime_type, type, link and
 * duration, where mime_type is the wire name of mimeType. fromJson walks the keys in any order,
 * skips others, and then requires all five. A JSON null for any of them fails at once. toJson
 * writes the keys in the fixed order of options.
 */
package com.valravel.data.model.response.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mime_type", "type", "link", "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves mimeType, type and link, which share a type and have no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mimeType")

    /**
     * duration uses a long adapter, so values beyond the int range are kept.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): AudioResponse {
        var id: Int? = null
        var mimeType: String? = null
        var type: String? = null
        var link: String? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The key is mime_type; a mimeType key in the JSON matches no option and is
                // skipped, which leaves mimeType missing.
                1 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType", "mime_type", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"mime_type":"audio/mpeg","type":"voice","link":"l","duration":12000}
        // yields AudioResponse(5, "audio/mpeg", "voice", "l", 12000); without duration it throws a
        // missing-property error.
        return AudioResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mime_type", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        // Written under mime_type so the output matches what fromJson reads.
        writer.name("mime_type")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioResponse)"
}

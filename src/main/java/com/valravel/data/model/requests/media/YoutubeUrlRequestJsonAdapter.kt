/*
 * Converts YoutubeUrlRequest to and from a JSON object with exactly one key, "link". Reading scans
 * the object's keys once, keeps the last "link" value seen and skips every other key. Writing
 * emits only that key.
 */
package com.valravel.data.model.requests.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class YoutubeUrlRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<YoutubeUrlRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "link")

  override fun fromJson(reader: JsonReader): YoutubeUrlRequest {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "link" and -1 for any other key. A JSON null for link fails here,
      // before construction is reached.
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no link key ends in a missing-property error once the whole object has been
    // consumed.
    return YoutubeUrlRequest(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: YoutubeUrlRequest?) {
    // A top-level null cannot be written; callers who need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(YoutubeUrlRequest)"
}

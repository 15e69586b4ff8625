/*
 * Maps LinkRequest to and from a one-key JSON object, "link". Parsing walks the object once,
 * keeping the last link value and discarding unknown keys. Serialization writes only that key.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "link")

  override fun fromJson(reader: JsonReader): LinkRequest {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A link key that is present but null fails immediately as an unexpected null. Unknown keys
      // are skipped, name and value together, so the reader stays aligned.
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
    // If no link key appeared anywhere in the object, this reports a missing property.
    return LinkRequest(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LinkRequest?) {
    // A top-level null is rejected here rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LinkRequest)"
}

/*
 * Reads and writes ManagementData as a JSON object with string keys "slug" and "type", mapping
 * "type" to authorType. Parsing collects both values in any key order and ignores unrecognised
 * keys. It constructs the object only after the closing brace, failing on null or missing values.
 * Serialising always emits "slug" then "type".
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ManagementDataJsonAdapter(moshi: Moshi) : JsonAdapter<ManagementData>() {
  /**
   * Position in this list is the selectName result: 0 means slug, 1 means type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "type")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")

  override fun fromJson(reader: JsonReader): ManagementData = with(reader) {
    beginObject()
    var slug: String? = null
    var authorType: String? = null

    while (hasNext()) {
      when (selectName(options)) {
        // A literal null value fails immediately with unexpectedNull, before any later keys are
        // read.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        1 -> authorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorType", "type", reader)
        -1 -> {
          // Unknown keys and their whole values, nested objects included, are skipped.
          skipName()
          skipValue()
        }
      }
    }
    endObject()

    // Both fields are required; for example, {"type":"x"} throws missingProperty for slug
    // ("slug").
    ManagementData(
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
      authorType = authorType ?: throw Util.missingProperty("authorType", "type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ManagementData?) {
    // Writing null throws; nullSafe() is the route for nullable output.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.name("type")
    stringAdapter.toJson(writer, value.authorType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ManagementData)"
}

/*
 * Converts FollowerData to and from a JSON object with two string fields, "slug" and "type", where
 * "type" fills authorType. fromJson reads the keys in any order into nullable locals and skips
 * unknown keys. It then builds the object, or throws if either field is null or absent. toJson
 * writes both keys in fixed order.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FollowerDataJsonAdapter(moshi: Moshi) : JsonAdapter<FollowerData>() {
  /**
   * selectName returns each name's index here: 0 for "slug", 1 for "type", -1 for anything else.
   */
  private val options = JsonReader.Options.of("slug", "type")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")

  override fun fromJson(reader: JsonReader): FollowerData = with(reader) {
    beginObject()
    var slug: String? = null
    var authorType: String? = null

    while (hasNext()) {
      when (selectName(options)) {
        // An explicit JSON null throws right here. An absent key is caught only after the loop. A
        // repeated key keeps its last value.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        1 -> authorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorType", "type", reader)
        -1 -> {
          // The name and its value must both be skipped so the reader stays on the next key.
          skipName()
          skipValue()
        }
      }
    }
    endObject()

    // A missing key throws missingProperty; for example, {"slug":"a"} fails on authorType
    // ("type").
    FollowerData(
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
      authorType = authorType ?: throw Util.missingProperty("authorType", "type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: FollowerData?) {
    // Null values are rejected; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.name("type")
    stringAdapter.toJson(writer, value.authorType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FollowerData)"
}

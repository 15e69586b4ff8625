/*
 * Converts HandbookFilterTypeResponse to and from JSON through Moshi. It uses one non-null string
 * adapter for label and value and a nullable Boolean adapter for default. fromJson collects fields
 * in locals, ignores unknown keys and enforces the required ones only once the object is closed.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandbookFilterTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookFilterTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

  override fun fromJson(reader: JsonReader): HandbookFilterTypeResponse {
    var label: String? = null
    var value_: String? = null
    var default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null label or value throws immediately, while a missing one throws after endObject;
        // for example, {"label":"x"} fails on value.
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        // Both a JSON null and an absent default key give null here, leaving the meaning to the
        // caller.
        2 -> default = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandbookFilterTypeResponse(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        default = default
    )
  }

  /**
   * Emits label, value and default in that fixed order, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: HandbookFilterTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value_.default)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandbookFilterTypeResponse)"
}

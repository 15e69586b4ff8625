/*
 * Reads and writes HandbookCategoryResponse as a JSON object through Moshi. Three adapters are
 * fetched once from the Moshi instance: a non-null string adapter shared by slug, name and target,
 * and nullable string and Boolean adapters for the optional fields. Parsing collects values into
 * locals and checks the required ones only after endObject, so fields may arrive in any order.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandbookCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookCategoryResponse>() {
  /**
   * A name's position in this list is the index that fromJson matches, so reordering names here
   * means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "description", "target", "require_series")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * javaObjectType selects the boxed Boolean type, whose adapter can return null for a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireSeries")

  override fun fromJson(reader: JsonReader): HandbookCategoryResponse {
    var slug: String? = null
    var name: String? = null
    var description: String? = null
    var target: String? = null
    var requireSeries: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given as JSON null fails here at once, while a field that is absent is
        // caught later by missingProperty.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // For example, {"slug":"a","name":"b","target":"c"} leaves description and requireSeries
        // null and still succeeds.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)
        4 -> requireSeries = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandbookCategoryResponse(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        target = target ?: throw Util.missingProperty("target", "target", reader),
        requireSeries = requireSeries
    )
  }

  /**
   * Writes every property, including the nullable ones. Whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HandbookCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("require_series")
    nullableBooleanAdapter.toJson(writer, value_.requireSeries)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandbookCategoryResponse)"
}

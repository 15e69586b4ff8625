/*
 * Moshi adapter that maps AuthorRequest to and from a JSON object with a single slug key.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthorRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slug")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  override fun fromJson(reader: JsonReader): AuthorRequest {
    // slug has no default, so no mask is kept. A missing key or an explicit null leaves it null,
    // and with duplicate keys the last one read wins.
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> slug = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthorRequest(
        slug = slug
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthorRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    // Writes slug even when it is null; whether that null pair appears in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthorRequest").append(')') }
}

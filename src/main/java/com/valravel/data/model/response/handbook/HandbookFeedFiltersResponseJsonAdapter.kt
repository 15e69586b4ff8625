/*
 * Maps HandbookFeedFiltersResponse to and from JSON with Moshi, passing list elements to the
 * adapters Moshi provides for HandbookFilterTypeResponse and HandbookCategoryResponse. The types
 * list is mandatory, while categories may be null or absent. Values are gathered into locals and
 * checked after the object ends.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HandbookFeedFiltersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookFeedFiltersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("types", "categories")

  private val listOfHandbookFilterTypeResponseAdapter: JsonAdapter<List<HandbookFilterTypeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HandbookFilterTypeResponse::class.java),
      emptySet(), "types")

  /**
   * Typed as nullable because fromJson keeps whatever this returns, so a JSON null for categories
   * becomes null rather than an error.
   */
  private val nullableListOfHandbookCategoryResponseAdapter: JsonAdapter<List<HandbookCategoryResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HandbookCategoryResponse::class.java),
      emptySet(), "categories")

  override fun fromJson(reader: JsonReader): HandbookFeedFiltersResponse {
    var types_: List<HandbookFilterTypeResponse>? = null
    var categories: List<HandbookCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated types key overwrites the earlier value. A null value throws at once, and the
        // message names the JSON key types.
        0 -> types_ = listOfHandbookFilterTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
            "types", reader)
        1 -> categories = nullableListOfHandbookCategoryResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"types":[]} gives an empty types list and null categories, while
    // {"categories":[]} fails because types is missing.
    return HandbookFeedFiltersResponse(
        types = types_ ?: throw Util.missingProperty("types_", "types", reader),
        categories = categories
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandbookFeedFiltersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("types")
    listOfHandbookFilterTypeResponseAdapter.toJson(writer, value_.types)
    writer.name("categories")
    nullableListOfHandbookCategoryResponseAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandbookFeedFiltersResponse)"
}

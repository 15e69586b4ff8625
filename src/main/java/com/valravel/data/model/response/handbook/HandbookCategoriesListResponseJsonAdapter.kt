/*
 * Converts between JSON objects and HandbookCategoriesListResponse with Moshi. It reads only the
 * items key and passes each element to the adapter Moshi supplies for HandbookCategoryResponse.
 * The list is kept in a local and the response is built only after the whole object is consumed,
 * so other keys may appear before or after items.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HandbookCategoriesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookCategoriesListResponse>() {
  /**
   * selectName returns index 0 for items and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfHandbookCategoryResponseAdapter: JsonAdapter<List<HandbookCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HandbookCategoryResponse::class.java),
      emptySet(), "items")

  /**
   * Input of {} fails as a missing property, and {"items":null} fails as an unexpected null.
   */
  override fun fromJson(reader: JsonReader): HandbookCategoriesListResponse {
    var items: List<HandbookCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfHandbookCategoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so extra keys are
          // ignored instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HandbookCategoriesListResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandbookCategoriesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfHandbookCategoryResponseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HandbookCategoriesListResponse)"
}

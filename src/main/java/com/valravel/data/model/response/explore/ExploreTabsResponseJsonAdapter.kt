/*
 * Converts ExploreTabsResponse to and from JSON for Moshi, with tabs as its only known key.
 * fromJson reads tabs through a list adapter that parses every element as an
 * ExploreContentModelResponse. It skips any other key and builds the model once the object closes.
 * toJson writes the single tabs key back.
 */
package com.valravel.data.model.response.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreTabsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreTabsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tabs")

  /**
   * Built from a parameterized List type, so Moshi resolves an element adapter for the tabs; an
   * empty JSON array yields an empty list, which passes the null check.
   */
  private val listOfExploreContentModelResponseAdapter:
      JsonAdapter<List<ExploreContentModelResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExploreContentModelResponse::class.java), emptySet(), "tabs")

  override fun fromJson(reader: JsonReader): ExploreTabsResponse {
    var tabs: List<ExploreContentModelResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tabs = listOfExploreContentModelResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tabs", "tabs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a tabs key reaches here with tabs still null and fails as a missing
    // property.
    return ExploreTabsResponse(
        tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreTabsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    listOfExploreContentModelResponseAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ExploreTabsResponse").append(')') }
}

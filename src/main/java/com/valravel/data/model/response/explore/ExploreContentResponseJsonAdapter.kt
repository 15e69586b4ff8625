/*
 * Converts ExploreContentResponse to and from JSON for Moshi, mapping the snake_case keys
 * top_block and middle_block onto the two properties. fromJson collects both blocks into locals
 * while skipping unknown keys. It then builds the model after the closing brace and fails if
 * either block is absent or null. toJson writes both blocks back in a fixed order.
 */
package com.valravel.data.model.response.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExploreContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("top_block", "middle_block")

  /**
   * Both blocks have the same type, so this single delegate adapter parses and writes top and
   * middle alike.
   */
  private val exploreTabsResponseAdapter: JsonAdapter<ExploreTabsResponse> =
      moshi.adapter(ExploreTabsResponse::class.java, emptySet(), "topBlock")

  override fun fromJson(reader: JsonReader): ExploreContentResponse {
    var topBlock: ExploreTabsResponse? = null
    var middleBlock: ExploreTabsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topBlock = exploreTabsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("topBlock", "top_block", reader)
        // If a key appears twice in the input, the later value replaces the earlier one, since
        // each match simply reassigns the local.
        1 -> middleBlock = exploreTabsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("middleBlock", "middle_block", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExploreContentResponse(
        topBlock = topBlock ?: throw Util.missingProperty("topBlock", "top_block", reader),
        middleBlock = middleBlock ?: throw Util.missingProperty("middleBlock", "middle_block",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top_block")
    exploreTabsResponseAdapter.toJson(writer, value_.topBlock)
    writer.name("middle_block")
    exploreTabsResponseAdapter.toJson(writer, value_.middleBlock)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExploreContentResponse").append(')') }
}

/*
 * Converts a ChannelDetailsResponse to and from a JSON object with Moshi. fromJson matches each
 * key against the options table, keeps what it reads in nullable locals, and only once the object
 * is closed checks that the four required fields arrived. toJson writes the same six JSON names in
 * a fixed order through the same delegate adapters.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaResponse
import com.valravel.domain.model.channels.Series
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChannelDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelDetailsResponse>() {
  /**
   * The index of each name here is the branch number in fromJson, so the two must change together;
   * "count_staff" fills staffCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "slug",
      "count_staff", "picture", "series")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "staffCount")

  private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> =
      moshi.adapter(MediaResponse::class.java, emptySet(), "picture")

  /**
   * The element type is passed through Types.newParameterizedType because List::class.java alone
   * does not carry Series.
   */
  private val nullableListOfSeriesAdapter: JsonAdapter<List<Series>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Series::class.java), emptySet(), "series")

  override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailsResponse)"

  override fun fromJson(reader: JsonReader): ChannelDetailsResponse {
    var type: String? = null
    var name: String? = null
    var slug: String? = null
    var staffCount: Int? = null
    var picture: MediaResponse? = null
    var series: List<Series>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once. A repeated key simply
        // overwrites the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        3 -> staffCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staffCount",
            "count_staff", reader)
        // For picture and series, an explicit null and an absent key both leave the value null.
        4 -> picture = nullableMediaResponseAdapter.fromJson(reader)
        5 -> series = nullableListOfSeriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appears is reported here, after endObject. For example,
    // {"type":"a","name":"b","slug":"c"} throws missingProperty for staffCount, naming
    // count_staff.
    return ChannelDetailsResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        staffCount = staffCount ?: throw Util.missingProperty("staffCount", "count_staff", reader),
        picture = picture,
        series = series
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelDetailsResponse?) {
    if (value_ == null) {
      // Callers that may pass null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("count_staff")
    intAdapter.toJson(writer, value_.staffCount)
    writer.name("picture")
    nullableMediaResponseAdapter.toJson(writer, value_.picture)
    writer.name("series")
    nullableListOfSeriesAdapter.toJson(writer, value_.series)
    writer.endObject()
  }
}

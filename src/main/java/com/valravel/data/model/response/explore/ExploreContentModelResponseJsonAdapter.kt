/*
 * Reads and writes ExploreContentModelResponse JSON for Moshi, delegating each field to an adapter
 * obtained once from the Moshi instance at construction. fromJson walks the object's names,
 * matches each by its index in options, stores the value in a local and skips unknown names. Only
 * after endObject does it build the model, so a missing key fails at that point while an explicit
 * null fails as soon as it is read. toJson writes the three keys in a fixed order through the same
 * delegate adapters.
 */
package com.valravel.data.model.response.explore

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.handbook.HandbookFilterTypeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreContentModelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExploreContentModelResponse>() {
  /**
   * The position of each name here is the branch number used in fromJson's when, so reordering
   * these strings requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagination_button_label",
      "filter", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paginationButtonLabel")

  private val handbookFilterTypeResponseAdapter: JsonAdapter<HandbookFilterTypeResponse> =
      moshi.adapter(HandbookFilterTypeResponse::class.java, emptySet(), "filter")

  private val listOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorResponse::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ExploreContentModelResponse {
    var paginationButtonLabel: String? = null
    var filter: HandbookFilterTypeResponse? = null
    var data: List<AuthorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paginationButtonLabel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paginationButtonLabel", "pagination_button_label",
            reader)
        1 -> filter = handbookFilterTypeResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("filter", "filter", reader)
        // The property name passed here is data_, so error messages for this field report data_
        // rather than data.
        2 -> data = listOfAuthorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and is reported here as a missing
    // property; a key present with a null value has already thrown inside the loop.
    return ExploreContentModelResponse(
        paginationButtonLabel = paginationButtonLabel ?: throw
            Util.missingProperty("paginationButtonLabel", "pagination_button_label", reader),
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExploreContentModelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination_button_label")
    stringAdapter.toJson(writer, value_.paginationButtonLabel)
    writer.name("filter")
    handbookFilterTypeResponseAdapter.toJson(writer, value_.filter)
    writer.name("data")
    listOfAuthorResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ExploreContentModelResponse").append(')') }
}

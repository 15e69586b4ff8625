/*
 * Reads and writes GalleryBlockRequest as a JSON object with the keys "gallery" and "order".
 * fromJson collects both values in one pass over the keys and skips unknown keys. It builds the
 * block only if both keys were present and non-null. toJson writes the two keys in that order.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GalleryBlockRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalleryBlockRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gallery", "order")

  /**
   * Int::class.javaObjectType asks Moshi for a List<Integer> adapter, because list elements are
   * boxed.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "gallery")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "order")

  override fun fromJson(reader: JsonReader): GalleryBlockRequest {
    var gallery: List<Int>? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. A JSON null for
      // either key fails at once as an unexpected null.
      when (reader.selectName(options)) {
        0 -> gallery = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gallery",
            "gallery", reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the object is fully read. The first one checked is
    // named, so gallery is reported before order.
    return GalleryBlockRequest(
        gallery = gallery ?: throw Util.missingProperty("gallery", "gallery", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GalleryBlockRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gallery")
    listOfIntAdapter.toJson(writer, value.gallery)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GalleryBlockRequest)"
}

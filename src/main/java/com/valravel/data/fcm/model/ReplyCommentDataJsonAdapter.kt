/*
 * Serialises ReplyCommentData as a JSON object with one string key, "slug". fromJson walks the
 * object keeping only "slug" and skipping all else. It constructs the value after the closing
 * brace, failing if slug is null or missing. toJson emits exactly that key.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReplyCommentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyCommentData>() {
  /**
   * The single name makes selectName return 0 for "slug" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  override fun fromJson(reader: JsonReader): ReplyCommentData = with(reader) {
    beginObject()
    var slug: String? = null

    while (hasNext()) {
      when (selectName(options)) {
        // A null slug throws immediately; a repeated "slug" keeps the last value.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        -1 -> {
          skipName()
          // Each unknown pair is skipped whole, name then value, so parsing continues at the next
          // key.
          skipValue()
        }
      }
    }
    endObject()

    // {} or an object lacking "slug" throws missingProperty.
    ReplyCommentData(
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplyCommentData?) {
    // Writing null throws; use nullSafe() for nullable values.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReplyCommentData)"
}

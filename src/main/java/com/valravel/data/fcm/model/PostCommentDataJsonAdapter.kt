/*
 * Maps PostCommentData to and from a JSON object whose single field is the string "slug". fromJson
 * loops over keys and keeps "slug". It discards every other key with its value. It then builds the
 * object, throwing if slug was null or never seen. toJson writes just that one key.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostCommentDataJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentData>() {
  /**
   * With one name, selectName yields 0 for "slug" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  override fun fromJson(reader: JsonReader): PostCommentData = with(reader) {
    beginObject()
    var slug: String? = null

    while (hasNext()) {
      when (selectName(options)) {
        // A null slug throws here, and if "slug" repeats, the last value wins.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        -1 -> {
          // Skipping the name and then the value keeps the reader aligned on the next key.
          skipName()
          skipValue()
        }
      }
    }
    endObject()

    // An empty object {} throws missingProperty for slug.
    PostCommentData(
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PostCommentData?) {
    // A null value is rejected; callers must wrap with nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostCommentData)"
}

/*
 * Converts PostLikeData to and from a JSON object holding two required strings, "slug" and "type";
 * "type" becomes authorType. Reading accepts keys in any order and drops unknown ones. It builds
 * the object after endObject, throwing on a null or absent field. Writing produces "slug" first,
 * then "type".
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostLikeDataJsonAdapter(moshi: Moshi) : JsonAdapter<PostLikeData>() {
  /**
   * The order here matters: selectName returns 0 for "slug", 1 for "type", -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "type")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")

  override fun fromJson(reader: JsonReader): PostLikeData = with(reader) {
    beginObject()
    var slug: String? = null
    var authorType: String? = null

    while (hasNext()) {
      when (selectName(options)) {
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        // An explicit null fails at once; an omitted key fails only when the object is built.
        1 -> authorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorType", "type", reader)
        -1 -> {
          skipName()
          // The value must be skipped too; otherwise, the next selectName would read it as a name.
          skipValue()
        }
      }
    }
    endObject()

    // For example, {"slug":"p"} alone throws missingProperty for authorType ("type").
    PostLikeData(
      slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
      authorType = authorType ?: throw Util.missingProperty("authorType", "type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PostLikeData?) {
    // Null cannot be written; nullSafe() handles nullable values.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)

    writer.name("type")
    stringAdapter.toJson(writer, value.authorType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostLikeData)"
}

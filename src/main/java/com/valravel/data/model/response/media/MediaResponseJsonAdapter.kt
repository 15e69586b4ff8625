/*
 * Converts between a JSON object of media fields and MediaResponse using Moshi. fromJson matches
 * each name to its index in options, keeps values in locals, then builds the object: it uses the
 * plain constructor when id was read, or a cached reflective default-argument constructor when it
 * was not. link, width and height fail the parse when missing or null, and unknown keys are
 * skipped. toJson writes all ten keys back in the same order.
 */
package com.valravel.data.model.response.media

import com.valravel.data.api.utils.adapters.NullToDefaultInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MediaResponse>() {

  /**
   * selectName returns an index into this list, so its order fixes the branch numbers in fromJson;
   * reorder both together.
   */
  private val options = JsonReader.Options.of("id", "mime_type", "type", "link", "width", "height",
      "link_thumbnail_big", "link_thumbnail_medium", "link_thumbnail_small", "size")

  // The qualifier on this field is looked up reflectively by its name
  @field:NullToDefaultInt
  private val intAtNullToDefaultIntAdapter = moshi.adapter<Int>(Int::class.java,
      Types.getFieldJsonQualifierAnnotations(MediaResponseJsonAdapter::class.java, "intAtNullToDefaultIntAdapter"),
      "id")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "mimeType")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "link")

  /**
   * Shared by width and height; any null it yields becomes an unexpectedNull error in fromJson.
   */
  private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(),
      "width")

  /**
   * Uses the boxed Long type, so size may be absent or null and then stays null.
   */
  private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "size")

  /**
   * Caches the reflective constructor after first use; volatile makes the stored reference visible
   * to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MediaResponse>? = null

  override fun fromJson(reader: JsonReader): MediaResponse? {
    // Set bits mark parameters with defaults that were absent from the JSON
    var mask0 = -1
    // Starts at 0, not null, so the later cast to Int holds; when the key is absent this
    // placeholder goes in with bit 0 set and the class default replaces it.
    var id: Int? = 0
    var mimeType: String? = null
    var type: String? = null
    var link: String? = null
    var width: Float? = null
    var height: Float? = null
    var thumbnailBig: String? = null
    var thumbnailMedium: String? = null
    var thumbnailSmall: String? = null
    var size: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the qualified adapter is an error here, not a fallback to the default.
          id = intAtNullToDefaultIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
          // Clears bit 0 to mark id as supplied: -1 becomes 0xfffffffe, which is -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mimeType = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        4 -> {
          width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        5 -> {
          height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        6 -> {
          thumbnailBig = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          thumbnailMedium = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          thumbnailSmall = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          size = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Unlisted names are dropped with their value, so extra keys do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With id read, mask0 is -2 and matches, so the plain constructor runs; with id absent it
    // stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return MediaResponse(id = id as Int, mimeType =
      mimeType, type = type, link = link ?: throw Util.missingProperty("link", "link", reader),
          width = width ?: throw Util.missingProperty("width", "width", reader), height =
          height ?: throw Util.missingProperty("height", "height", reader), thumbnailBig =
          thumbnailBig, thumbnailMedium = thumbnailMedium, thumbnailSmall = thumbnailSmall, size =
          size)
    } else {
      // Parameter types mirror MediaResponse's constructor plus the trailing Int mask and marker
      // of Kotlin's synthetic default-argument constructor, so they must change with it.
      val localConstructor: Constructor<MediaResponse> = this.constructorRef ?: MediaResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask picks which arguments take defaults; the final null fills the marker slot.
      return localConstructor.newInstance(id, mimeType, type,
          link ?: throw Util.missingProperty("link", "link", reader),
          width ?: throw Util.missingProperty("width", "width", reader),
          height ?: throw Util.missingProperty("height", "height", reader), thumbnailBig,
          thumbnailMedium, thumbnailSmall, size, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null-valued keys appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    intAtNullToDefaultIntAdapter.toJson(writer, value_.id)
    writer.name("mime_type")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("width")
    floatAdapter.toJson(writer, value_.width)
    writer.name("height")
    floatAdapter.toJson(writer, value_.height)
    writer.name("link_thumbnail_big")
    nullableStringAdapter.toJson(writer, value_.thumbnailBig)
    writer.name("link_thumbnail_medium")
    nullableStringAdapter.toJson(writer, value_.thumbnailMedium)
    writer.name("link_thumbnail_small")
    nullableStringAdapter.toJson(writer, value_.thumbnailSmall)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MediaResponse)"
}

/*
 * Converts PostRequest to and from an eight-key JSON object. fromJson reads the keys in any order
 * into locals and uses a bit mask to track which defaulted parameters (type, draft) actually
 * appeared. It then calls the ordinary constructor when both appeared. Otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * every property name in declaration order.
 */
package com.valravel.data.model.requests.post

import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PostRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostRequest>() {
  @Volatile
  private var constructorRef: Constructor<PostRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("author", "title", "type",
      "announce", "tags", "draft", "blocks", "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "author")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "draft")

  private val listOfBlockRequestAdapter:
      JsonAdapter<List<BlockRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlockRequest::class.java),
      emptySet(), "blocks")

  /**
   * The link adapter is requested with the JSON qualifier annotations read reflectively from this
   * field. The string name must match the field, and the annotation here decides which adapter
   * Moshi returns.
   */
  @SerializeNulls()
  private val nullableIntAtSerializeNullsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType,
      Types.getFieldJsonQualifierAnnotations(PostRequestJsonAdapter::class.java,
      "nullableIntAtSerializeNullsAdapter"), "link"
      )

  override fun fromJson(reader: JsonReader): PostRequest {
    var author: String? = null
    var title: String? = null
    var type: String? = null
    var announce: String? = null
    var tags: List<String>? = null
    var draft: Boolean = false
    var blocks: List<BlockRequest>? = null
    var link: Int? = null
    // Bits of parameters with default values that were read from JSON get cleared
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> author = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // 0xfffffffb is every bit except bit 2, which marks type as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> announce = nullableStringAdapter.fromJson(reader)
        4 -> tags = nullableListOfStringAdapter.fromJson(reader)
        5 -> {
          draft = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draft",
              "draft", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // blocks has no default, so a JSON null fails here and an absent key fails after the loop.
        6 -> blocks = listOfBlockRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks", "blocks", reader)
        7 ->
          link = nullableIntAtSerializeNullsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdb is -1 with bits 2 and 5 cleared, meaning both type and draft were read. For
    // example, JSON with type but no draft leaves 0xfffffffb, so the else branch runs.
    if (mask0 == 0xffffffdb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostRequest(
          author = author,
          title = title,
          type = type as String,
          announce = announce,
          tags = tags,
          draft = draft,
          blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
          link = link
      )
    } else {
      // Some defaults are missing, let the synthetic constructor fill them in
      val localConstructor: Constructor<PostRequest> = this.constructorRef
          ?: PostRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For each parameter whose mask bit is still set, the constructor substitutes its default
      // and ignores the passed value, such as a null type.
      return localConstructor.newInstance(
          author,
          title,
          type,
          announce,
          tags,
          draft,
          blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
          link,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For null values, whether the name/value pair reaches the output depends on the writer's
    // serializeNulls setting and, for link, on the qualified adapter.
    writer.beginObject()
    writer.name("author")
    nullableStringAdapter.toJson(writer, value.author)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("announce")
    nullableStringAdapter.toJson(writer, value.announce)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("draft")
    booleanAdapter.toJson(writer, value.draft)
    writer.name("blocks")
    listOfBlockRequestAdapter.toJson(writer, value.blocks)
    writer.name("link")
    nullableIntAtSerializeNullsAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostRequest)"
}

/*
 * Reads and writes AuthorReportRequest as a JSON object with keys type and message through Moshi.
 * fromJson records in a bitmask which keys it has seen. It then either calls the constructor
 * directly or reflectively calls Kotlin's defaults constructor, so missing keys take their
 * declared defaults. toJson always writes both keys.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<AuthorReportRequest>? = null

  override fun fromJson(reader: JsonReader): AuthorReportRequest {
    var type: String? = null
    var message: String? = null
    // Every bit starts set, meaning use the default; bit 0 is cleared when type is read and bit 1
    // when message is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for type throws instead of falling back to the default, since
          // the property is non-null.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc. If only type arrived, mask0 is 0xfffffffe, so
    // bit 1 stays set and the defaults constructor fills in the default message.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      return AuthorReportRequest(
          type = type!!,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthorReportRequest> = this.constructorRef ?:
          AuthorReportRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          type,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorReportRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AuthorReportRequest").append(')') }
}

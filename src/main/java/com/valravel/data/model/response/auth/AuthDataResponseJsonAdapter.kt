/*
 * Moshi adapter that reads and writes AuthDataResponse. fromJson walks the object's keys against
 * the options table and collects each value into a local. It clears one mask bit for each optional
 * key it sees, then picks between the plain constructor and a reflective defaults constructor.
 * toJson writes all five keys back in a fixed order.
 */
package com.valravel.data.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthDataResponseJsonAdapter(moshi: Moshi): JsonAdapter<AuthDataResponse>() {
  /**
   * The order here sets the index selectName returns, so 0 to 4 in fromJson must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "expires_in", "token_type", "scope", "refresh_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * javaObjectType asks for the boxed Long so a JSON null can be read as Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tokenType")

  /**
   * Volatile so a constructor cached by one thread is seen by the others; until then each call on
   * the defaults path looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<AuthDataResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthDataResponse").append(')')
  }

  /**
   * A key given with an explicit null still clears its bit, so null is passed on as a real value
   * rather than a default. If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): AuthDataResponse {
      var accessToken: String? = null
      var expiresIn: Long? = null
      var tokenType: String? = null
      var scope: String? = null
      var refreshToken: String? = null
      // All bits start set. Bits 1 to 4 stand for expiresIn, tokenType, scope and refreshToken,
      // and each bit is cleared when its key is read.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // An explicit null for access_token fails here. An absent key fails later,
                  // through missingProperty.
                  accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token",
                      reader)
              }
              1 -> {
                  expiresIn = nullableLongAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                  tokenType = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> {
                  scope = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> {
                  refreshToken = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffffef.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffffe1 means bits 1 to 4 are all cleared, so all four optional keys were present. For
      // example, a body with only access_token and scope leaves 0xfffffff7 and takes the
      // reflective branch.
      return if (mask == 0xffffffe1.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          AuthDataResponse(
              accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
              expiresIn = expiresIn,
              tokenType = tokenType,
              scope = scope,
              refreshToken = refreshToken
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor = this.constructorRef ?: AuthDataResponse::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The mask tells the synthetic constructor which parameters still have their bit set,
          // and those take their declared defaults. The trailing null fills the marker parameter.
          localConstructor.newInstance(
              accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
              expiresIn,
              tokenType,
              scope,
              refreshToken,
              mask,
              null
          )
      }
  }

  /**
   * Every key is written even when its value is null. Whether null pairs survive depends on the
   * writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value: AuthDataResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("access_token")
      stringAdapter.toJson(writer, value.accessToken)
      writer.name("expires_in")
      nullableLongAdapter.toJson(writer, value.expiresIn)
      writer.name("token_type")
      nullableStringAdapter.toJson(writer, value.tokenType)
      writer.name("scope")
      nullableStringAdapter.toJson(writer, value.scope)
      writer.name("refresh_token")
      nullableStringAdapter.toJson(writer, value.refreshToken)
      writer.endObject()
  }
}

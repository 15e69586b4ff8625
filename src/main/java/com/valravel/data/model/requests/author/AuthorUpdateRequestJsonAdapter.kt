/*
 * Moshi adapter for AuthorUpdateRequest that maps generalInfo to the author_general_information
 * key and the other four properties to keys of the same name. fromJson hands each nested object to
 * its own adapter and tracks in a bitmask which defaulted properties were present. That mask
 * decides between the plain constructor and Kotlin's defaults constructor. toJson writes all five
 * keys in a fixed order.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorUpdateRequest>() {
  /**
   * Option indexes 0 to 4 follow this order, so the result of selectName picks the branch below;
   * reordering these names would send values to the wrong properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("author_general_information", "author", "user", "channel",
      "logbook")

  private val nullableGeneralInfoRequestAdapter: JsonAdapter<GeneralInfoRequest?> =
      moshi.adapter(GeneralInfoRequest::class.java, emptySet(), "generalInfo")

  private val nullableAuthorRequestAdapter: JsonAdapter<AuthorRequest?> =
      moshi.adapter(AuthorRequest::class.java, emptySet(), "author")

  private val nullableUserDetailsRequestAdapter: JsonAdapter<UserDetailsRequest?> =
      moshi.adapter(UserDetailsRequest::class.java, emptySet(), "user")

  private val nullableChannelDetailsRequestAdapter: JsonAdapter<ChannelDetailsRequest?> =
      moshi.adapter(ChannelDetailsRequest::class.java, emptySet(), "channel")

  private val nullableLogbookDetailsRequestAdapter: JsonAdapter<LogbookDetailsRequest?> =
      moshi.adapter(LogbookDetailsRequest::class.java, emptySet(), "logbook")

  @Volatile
  private var constructorRef: Constructor<AuthorUpdateRequest>? = null

  override fun fromJson(reader: JsonReader): AuthorUpdateRequest {
    var generalInfo: GeneralInfoRequest? = null
    var author: AuthorRequest? = null
    var user: UserDetailsRequest? = null
    var channel: ChannelDetailsRequest? = null
    var logbook: LogbookDetailsRequest? = null
    // A set bit means the property takes its default. generalInfo has no default, so bit 0 is
    // never cleared, while author, user, channel and logbook clear bits 1 to 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing or null author_general_information just leaves generalInfo null without
        // touching the mask.
        0 -> generalInfo = nullableGeneralInfoRequestAdapter.fromJson(reader)
        1 -> {
          author = nullableAuthorRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          user = nullableUserDetailsRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          channel = nullableChannelDetailsRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          logbook = nullableLogbookDetailsRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has every bit set except bits 1 to 4, meaning every defaulted key arrived. With
    // only author_general_information and user present, mask0 ends as 0xfffffffb, so the defaults
    // constructor supplies null for author, channel and logbook.
    if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are present.
      return AuthorUpdateRequest(
          generalInfo = generalInfo,
          author = author,
          user = user,
          channel = channel,
          logbook = logbook
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthorUpdateRequest> = this.constructorRef ?:
          AuthorUpdateRequest::class.java.getDeclaredConstructor(GeneralInfoRequest::class.java,
          AuthorRequest::class.java, UserDetailsRequest::class.java,
          ChannelDetailsRequest::class.java, LogbookDetailsRequest::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the reflective lookup so later partial objects skip getDeclaredConstructor;
        // @Volatile makes the stored value visible to other threads.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          generalInfo,
          author,
          user,
          channel,
          logbook,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null sections are written as JSON null values. The writer keeps or drops those pairs
    // according to its serializeNulls setting, so the receiving side may see absent keys rather
    // than nulls.
    writer.beginObject()
    writer.name("author_general_information")
    nullableGeneralInfoRequestAdapter.toJson(writer, value.generalInfo)
    writer.name("author")
    nullableAuthorRequestAdapter.toJson(writer, value.author)
    writer.name("user")
    nullableUserDetailsRequestAdapter.toJson(writer, value.user)
    writer.name("channel")
    nullableChannelDetailsRequestAdapter.toJson(writer, value.channel)
    writer.name("logbook")
    nullableLogbookDetailsRequestAdapter.toJson(writer, value.logbook)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthorUpdateRequest").append(')') }
}

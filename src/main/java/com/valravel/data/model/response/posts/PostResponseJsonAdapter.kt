/*
 * Converts PostResponse to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per distinct property type from the given Moshi
 * instance. fromJson matches each key against a fixed options table by index, keeps values in
 * local nullable slots, and only after the closing brace builds the PostResponse, failing on
 * required fields that are missing. toJson writes every property back under the same keys in a
 * fixed order, so the key table, the when indexes and the written names must stay in step.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.tags.TagResponse
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up delegates once, at construction; it keeps no per-call
 * state, so one instance can be reused.
 */
class PostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostResponse>() {
  /**
   * The position of each key here is the index selectName returns, and the when branches in
   * fromJson depend on it: "slug" is index 6 and lands in branch 6. Adding or moving a key means
   * renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "announce",
      "announce_generated", "tags", "statistics", "slug", "url", "type", "promoted", "draft",
      "can_remove", "can_update", "has_like", "has_dislike", "created_at",
      "has_additional_content", "channel", "author", "sub_author", "original", "blocks",
      "original_deleted", "readed", "link")

  /**
   * The last argument names a property that uses the delegate, for Moshi's messages if lookup
   * fails; a delegate can still serve more fields than the one named.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by title, announce and generatedAnnounce; a JSON null comes back as Kotlin null and is
   * accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfTagResponseAdapter: JsonAdapter<List<TagResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagResponse::class.java),
      emptySet(), "tags")

  private val postStatisticsResponseAdapter: JsonAdapter<PostStatisticsResponse> =
      moshi.adapter(PostStatisticsResponse::class.java, emptySet(), "statistics")

  /**
   * Shared by slug, url, type and createdAt, all required: a null result is turned into an error
   * by the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * The primitive Boolean class is used, while readed below asks for the boxed javaObjectType so
   * that a JSON null can come back as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "promoted")

  /**
   * Same AuthorResponse type as the next delegate; only fromJson treats them differently: channel
   * may be null, while author and subAuthor may not.
   */
  private val nullableAuthorResponseAdapter: JsonAdapter<AuthorResponse?> =
      moshi.adapter(AuthorResponse::class.java, emptySet(), "channel")

  private val authorResponseAdapter: JsonAdapter<AuthorResponse> =
      moshi.adapter(AuthorResponse::class.java, emptySet(), "author")

  /**
   * A delegate for this class's own type, so the original post is decoded by the same rules and
   * may itself carry an original.
   */
  private val nullablePostResponseAdapter: JsonAdapter<PostResponse?> =
      moshi.adapter(PostResponse::class.java, emptySet(), "original")

  /**
   * blocks is required: an empty array gives an empty list, but null or a missing key fails.
   */
  private val listOfPostContentResponseAdapter: JsonAdapter<List<PostContentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PostContentResponse::class.java),
      emptySet(), "blocks")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "readed")

  private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
      moshi.adapter(LinkResponse::class.java, emptySet(), "link")

  /**
   * Keys may come in any order; if a key repeats, the later value overwrites the earlier one. A
   * required field given as JSON null fails at once with unexpectedNull, while a required field
   * never seen fails only after the whole object is read, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): PostResponse {
    var id: Int? = null
    var title: String? = null
    var announce: String? = null
    var generatedAnnounce: String? = null
    var tags: List<TagResponse>? = null
    var statistics: PostStatisticsResponse? = null
    var slug: String? = null
    var url: String? = null
    var type: String? = null
    var promoted: Boolean? = null
    var draft: Boolean? = null
    var canRemove: Boolean? = null
    var canUpdate: Boolean? = null
    var hasLike: Boolean? = null
    var hasDislike: Boolean? = null
    var createdAt: String? = null
    var hasAdditionalContent: Boolean? = null
    var channel: AuthorResponse? = null
    var author: AuthorResponse? = null
    var subAuthor: AuthorResponse? = null
    var original: PostResponse? = null
    var blocks: List<PostContentResponse>? = null
    var originalDeleted: Boolean? = null
    var readed: Boolean? = null
    var link: LinkResponse? = null
    // The reader must be positioned at an object; beginObject fails otherwise.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // unexpectedNull builds an exception naming the Kotlin property, the JSON key and the
        // reader's path, and the throw stops decoding.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
        // Nullable fields store whatever the delegate returns, so an explicit null and a missing
        // key both leave null.
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> announce = nullableStringAdapter.fromJson(reader)
        3 -> generatedAnnounce = nullableStringAdapter.fromJson(reader)
        4 -> tags = nullableListOfTagResponseAdapter.fromJson(reader)
        5 -> statistics = postStatisticsResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("statistics", "statistics", reader)
        6 -> slug = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("slug", "slug", reader)
        7 -> url = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("url", "url", reader)
        8 -> type = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("type", "type", reader)
        9 -> promoted = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("promoted", "promoted", reader)
        10 -> draft = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("draft", "draft", reader)
        11 -> canRemove = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("canRemove", "can_remove", reader)
        12 -> canUpdate = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("canUpdate", "can_update", reader)
        13 -> hasLike = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hasLike", "has_like", reader)
        14 -> hasDislike = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hasDislike", "has_dislike", reader)
        15 -> createdAt = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("createdAt", "created_at", reader)
        16 -> hasAdditionalContent = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hasAdditionalContent", "has_additional_content",
                reader)
        // channel accepts null, but author and subAuthor just below do not.
        17 -> channel = nullableAuthorResponseAdapter.fromJson(reader)
        18 -> author = authorResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("author", "author", reader)
        19 -> subAuthor = authorResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("subAuthor", "sub_author", reader)
        // Decodes a nested post with this class's own rules; null is allowed here.
        20 -> original = nullablePostResponseAdapter.fromJson(reader)
        21 -> blocks = listOfPostContentResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("blocks", "blocks", reader)
        22 -> originalDeleted = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("originalDeleted", "original_deleted", reader)
        23 -> readed = nullableBooleanAdapter.fromJson(reader)
        24 -> link = nullableLinkResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, including nested objects or arrays, so unknown keys
          // do not break the loop.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; only now are the required fields checked.
    reader.endObject()
    // Arguments are evaluated top to bottom, so when several required keys are missing the first
    // one in this list is reported: with both statistics and slug absent, the error names
    // statistics.
    return PostResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        announce = announce,
        generatedAnnounce = generatedAnnounce,
        tags = tags,
        statistics = statistics ?: throw Util.missingProperty("statistics", "statistics",
            reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        promoted = promoted ?: throw Util.missingProperty("promoted", "promoted", reader),
        draft = draft ?: throw Util.missingProperty("draft", "draft", reader),
        canRemove = canRemove ?: throw Util.missingProperty("canRemove", "can_remove", reader),
        canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "can_update", reader),
        hasLike = hasLike ?: throw Util.missingProperty("hasLike", "has_like", reader),
        hasDislike = hasDislike ?: throw Util.missingProperty("hasDislike", "has_dislike",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        hasAdditionalContent = hasAdditionalContent ?: throw
            Util.missingProperty("hasAdditionalContent", "has_additional_content", reader),
        channel = channel,
        author = author ?: throw Util.missingProperty("author", "author", reader),
        subAuthor = subAuthor ?: throw Util.missingProperty("subAuthor", "sub_author", reader),
        original = original,
        blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
        originalDeleted = originalDeleted ?: throw Util.missingProperty("originalDeleted",
            "original_deleted", reader),
        readed = readed,
        link = link
    )
  }

  /**
   * A null post is rejected here; wrapping the adapter with nullSafe() is how a null is written
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: PostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order as the options table; the order does not matter for
    // reading back, since fromJson accepts any order.
    writer.beginObject()
    // Each literal name here must match the key in options and the @Json name on PostResponse, or
    // a round trip loses that field.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    // Nullable values go through their delegate even when null; whether the name and a null are
    // then emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("announce")
    nullableStringAdapter.toJson(writer, value_.announce)
    writer.name("announce_generated")
    nullableStringAdapter.toJson(writer, value_.generatedAnnounce)
    writer.name("tags")
    nullableListOfTagResponseAdapter.toJson(writer, value_.tags)
    writer.name("statistics")
    postStatisticsResponseAdapter.toJson(writer, value_.statistics)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("promoted")
    booleanAdapter.toJson(writer, value_.promoted)
    writer.name("draft")
    booleanAdapter.toJson(writer, value_.draft)
    writer.name("can_remove")
    booleanAdapter.toJson(writer, value_.canRemove)
    writer.name("can_update")
    booleanAdapter.toJson(writer, value_.canUpdate)
    writer.name("has_like")
    booleanAdapter.toJson(writer, value_.hasLike)
    writer.name("has_dislike")
    booleanAdapter.toJson(writer, value_.hasDislike)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("has_additional_content")
    booleanAdapter.toJson(writer, value_.hasAdditionalContent)
    writer.name("channel")
    nullableAuthorResponseAdapter.toJson(writer, value_.channel)
    writer.name("author")
    authorResponseAdapter.toJson(writer, value_.author)
    writer.name("sub_author")
    authorResponseAdapter.toJson(writer, value_.subAuthor)
    writer.name("original")
    // Writes the nested post recursively through the same adapter type.
    nullablePostResponseAdapter.toJson(writer, value_.original)
    writer.name("blocks")
    listOfPostContentResponseAdapter.toJson(writer, value_.blocks)
    writer.name("original_deleted")
    booleanAdapter.toJson(writer, value_.originalDeleted)
    writer.name("readed")
    nullableBooleanAdapter.toJson(writer, value_.readed)
    writer.name("link")
    nullableLinkResponseAdapter.toJson(writer, value_.link)
    // Closes the object opened at the top; every beginObject needs this matching call.
    writer.endObject()
  }

  /**
   * Fixed label returned whenever this adapter is turned into a string.
   */
  override fun toString(): String = "GeneratedJsonAdapter(PostResponse)"
}

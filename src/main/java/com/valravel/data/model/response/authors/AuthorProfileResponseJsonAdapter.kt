/*
 * Converts an author profile JSON object to and from AuthorProfileResponse using Moshi's streaming
 * reader and writer. Each of the seven properties has its own delegate adapter, fetched from the
 * Moshi instance once when this adapter is built. fromJson walks the object's keys and stores each
 * value in a local variable. It builds the result only after the whole object has been read.
 * toJson writes every property back under the same JSON keys in a fixed order.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaListResponse
import com.valravel.data.model.response.tags.TagsListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorProfileResponse>() {
    /**
     * Each key's position here is the index that selectName returns, so the when branches in
     * fromJson must follow the same order; for example "tags" is index 5. Only
     * author_general_information differs from its property name, generalInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author",
            "author_general_information", "user", "channel", "logbook", "tags", "media")

    private val authorResponseAdapter: JsonAdapter<AuthorResponse> =
            moshi.adapter(AuthorResponse::class.java, emptySet(), "author")

    private val authorGeneralInfoResponseAdapter:
            JsonAdapter<AuthorGeneralInfoResponse> = moshi.adapter(AuthorGeneralInfoResponse::class.java,
            emptySet(), "generalInfo")

    /**
     * The user, channel and logbook adapters are typed nullable, so a JSON null or a missing key
     * leaves those properties null instead of failing.
     */
    private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
            moshi.adapter(UserDetailsResponse::class.java, emptySet(), "user")

    private val nullableChannelDetailsResponseAdapter:
            JsonAdapter<ChannelDetailsResponse?> =
            moshi.adapter(ChannelDetailsResponse::class.java, emptySet(), "channel")

    private val nullableLogbookDetailsResponseAdapter:
            JsonAdapter<LogbookDetailsResponse?> =
            moshi.adapter(LogbookDetailsResponse::class.java, emptySet(), "logbook")

    private val tagsListResponseAdapter: JsonAdapter<TagsListResponse> =
            moshi.adapter(TagsListResponse::class.java, emptySet(), "tags")

    private val mediaListResponseAdapter: JsonAdapter<MediaListResponse> =
            moshi.adapter(MediaListResponse::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): AuthorProfileResponse {
        // Each local stays null until its key is read; if a key appears twice, the later value
        // overwrites the earlier one.
        var author: AuthorResponse? = null
        var generalInfo: AuthorGeneralInfoResponse? = null
        var user: UserDetailsResponse? = null
        var channel: ChannelDetailsResponse? = null
        var logbook: LogbookDetailsResponse? = null
        var tags: TagsListResponse? = null
        var media: MediaListResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails here, and the error
                    // names both the Kotlin property and the JSON key. A key that is absent is
                    // caught only after the loop.
                    author = authorResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("author", "author", reader)
                }
                1 -> {
                    generalInfo = authorGeneralInfoResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("generalInfo",
                                    "author_general_information", reader)
                }
                2 -> user = nullableUserDetailsResponseAdapter.fromJson(reader)
                3 -> channel = nullableChannelDetailsResponseAdapter.fromJson(reader)
                4 -> logbook = nullableLogbookDetailsResponseAdapter.fromJson(reader)
                5 -> {
                    tags = tagsListResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tags", "tags", reader)
                }
                6 -> {
                    media = mediaListResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("media", "media", reader)
                }
                -1 -> {
                    // selectName returned -1, so the key is not one of the seven options; both the
                    // name and its whole value are skipped, and unknown fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-property checks below run only after the closing brace is consumed, so
        // required keys may appear anywhere and in any order within the object.
        reader.endObject()

        // Arguments are evaluated in order, so an object with only "author" fails on generalInfo
        // first.
        return AuthorProfileResponse(
                author = author ?: throw Util.missingProperty("author", "author", reader),
                generalInfo = generalInfo ?: throw Util.missingProperty("generalInfo",
                        "author_general_information", reader),
                user = user,
                channel = channel,
                logbook = logbook,
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    /**
     * Only a null top-level value is rejected; null user, channel or logbook values are passed on
     * to their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Keys are written in the same order as the options list and use the JSON names, so
        // generalInfo is emitted as author_general_information.
        with(writer) {
            beginObject()
            name("author")
            authorResponseAdapter.toJson(this, value_.author)
            name("author_general_information")
            authorGeneralInfoResponseAdapter.toJson(this, value_.generalInfo)
            name("user")
            nullableUserDetailsResponseAdapter.toJson(this, value_.user)
            name("channel")
            nullableChannelDetailsResponseAdapter.toJson(this, value_.channel)
            name("logbook")
            nullableLogbookDetailsResponseAdapter.toJson(this, value_.logbook)
            name("tags")
            tagsListResponseAdapter.toJson(this, value_.tags)
            name("media")
            mediaListResponseAdapter.toJson(this, value_.media)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(AuthorProfileResponse)"
}

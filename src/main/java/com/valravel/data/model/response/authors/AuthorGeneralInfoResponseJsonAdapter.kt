/*
 * Moshi adapter that reads and writes AuthorGeneralInfoResponse. fromJson matches each key against
 * the options table and delegates the value to a per-type adapter built once from the shared Moshi
 * instance. The results go into nullable locals, and after endObject the required lists are
 * checked before the constructor runs. The data class has no default values, so unlike the token
 * adapter there is no mask or reflective constructor. toJson writes the same five keys in the same
 * order.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.handbook.HandbookCategoryResponse
import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.posts.PostResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class AuthorGeneralInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorGeneralInfoResponse>() {
    /**
     * The position of each name is the index that selectName returns in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cover",
        "pinned_posts",
        "pinned_channels", "description", "categories"
    )

    private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> =
        moshi.adapter(MediaResponse::class.java, emptySet(), "cover")

    /**
     * Types.newParameterizedType builds List<PostResponse> so Moshi picks a list adapter that
     * decodes each element as PostResponse.
     */
    private val listOfPostResponseAdapter: JsonAdapter<List<PostResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PostResponse::class.java),
        emptySet(), "pinnedPosts"
    )

    private val listOfAuthorResponseAdapter: JsonAdapter<List<AuthorResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AuthorResponse::class.java
        ),
        emptySet(), "pinnedChannels"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfHandbookCategoryResponseAdapter: JsonAdapter<List<HandbookCategoryResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HandbookCategoryResponse::class.java
        ),
        emptySet(), "categories"
    )

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("AuthorGeneralInfoResponse").append(')')
        }

    /**
     * Every local starts as null. Keys that never appear stay null, which is allowed only for
     * cover and description.
     */
    override fun fromJson(reader: JsonReader): AuthorGeneralInfoResponse {
        var cover: MediaResponse? = null
        var pinnedPosts: List<PostResponse>? = null
        var pinnedChannels: List<AuthorResponse>? = null
        var description: String? = null
        var categories: List<HandbookCategoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent cover and an explicit null cover both end up as null.
                0 -> cover = nullableMediaResponseAdapter.fromJson(reader)
                // An explicit null is rejected at once, but an empty array is accepted as an empty
                // list.
                1 -> pinnedPosts =
                    listOfPostResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinnedPosts",
                        "pinned_posts", reader
                    )
                2 -> pinnedChannels =
                    listOfAuthorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pinnedChannels",
                        "pinned_channels", reader
                    )
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> categories =
                    listOfHandbookCategoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories",
                        "categories", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys do not upset the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required lists are reported only here, after the whole object has been read, so
        // a later unexpected null fails first.
        return AuthorGeneralInfoResponse(
            cover = cover,
            pinnedPosts = pinnedPosts ?: throw Util.missingProperty("pinnedPosts", "pinned_posts", reader),
            pinnedChannels = pinnedChannels ?: throw Util.missingProperty("pinnedChannels", "pinned_channels", reader),
            description = description,
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    /**
     * Null lists cannot reach this point, since the constructor needs non-null values for them.
     * Only cover and description can be written as null.
     */
    override fun toJson(writer: JsonWriter, value: AuthorGeneralInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        nullableMediaResponseAdapter.toJson(writer, value.cover)
        writer.name("pinned_posts")
        listOfPostResponseAdapter.toJson(writer, value.pinnedPosts)
        writer.name("pinned_channels")
        listOfAuthorResponseAdapter.toJson(writer, value.pinnedChannels)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("categories")
        listOfHandbookCategoryResponseAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}

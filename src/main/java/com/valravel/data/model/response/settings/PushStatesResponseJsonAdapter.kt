/*
 * Converts the push-notification settings object between JSON and PushStatesResponse using Moshi.
 * fromJson walks the object's keys, matches each one by position against the options table, and
 * keeps decoded values in local nullable slots; keys it does not know are skipped. Once the object
 * closes, eight flags must have been present with non-null values, or an exception naming both the
 * property and the JSON key is thrown, while push_rewards may be absent or null. toJson writes all
 * nine keys in a fixed order, reusing the two Boolean adapters fetched from Moshi at construction.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushStatesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushStatesResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(PushStatesResponse)"

    /**
     * The position of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name shifts every case and both places must change together; for example,
     * "push_rewards" is index 8, the only one read as nullable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("push_management", "push_new_followers", "push_likes_posts",
            "push_likes_comments", "push_new_posts", "push_reposts", "push_reply_comments",
            "push_comments", "push_rewards")

    /**
     * Primitive Boolean adapter shared by the eight required flags, so a JSON null reaches the
     * code below as null and is rejected there.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isManagementEnabled")

    /**
     * Looked up with the boxed Boolean type so that a JSON null decodes to null instead of
     * failing; used only for push_rewards.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRewardsEnabled")

    /**
     * Every local starts as null, meaning "not seen yet"; if a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PushStatesResponse {
        reader.beginObject()
        var isManagementEnabled: Boolean? = null
        var isFollowersEnabled: Boolean? = null
        var isPostsLikesEnabled: Boolean? = null
        var isCommentsLikesEnabled: Boolean? = null
        var isPostsEnabled: Boolean? = null
        var isRepostsEnabled: Boolean? = null
        var isRepliesEnabled: Boolean? = null
        var isCommentsEnabled: Boolean? = null
        var isRewardsEnabled: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object, are
                    // consumed so that extra fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with an explicit null fails here with unexpectedNull,
                // which is distinct from the missingProperty error raised below for an absent key.
                0 -> isManagementEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManagementEnabled",
                        "push_management", reader)
                1 -> isFollowersEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowersEnabled",
                        "push_new_followers", reader)
                2 -> isPostsLikesEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPostsLikesEnabled",
                        "push_likes_posts", reader)
                3 -> isCommentsLikesEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCommentsLikesEnabled",
                        "push_likes_comments", reader)
                4 -> isPostsEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPostsEnabled",
                        "push_new_posts", reader)
                5 -> isRepostsEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRepostsEnabled",
                        "push_reposts", reader)
                6 -> isRepliesEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRepliesEnabled",
                        "push_reply_comments", reader)
                7 -> isCommentsEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCommentsEnabled",
                        "push_comments", reader)
                // Both an explicit null and a missing push_rewards key leave this value null, and
                // neither case raises an error.
                8 -> isRewardsEnabled = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written, so the first missing required key wins;
        // for {"push_management":true} the error names isFollowersEnabled.
        return PushStatesResponse(
                isManagementEnabled = isManagementEnabled ?: throw Util.missingProperty("isManagementEnabled",
                        "push_management", reader),
                isFollowersEnabled = isFollowersEnabled ?: throw Util.missingProperty("isFollowersEnabled",
                        "push_new_followers", reader),
                isPostsLikesEnabled = isPostsLikesEnabled ?: throw Util.missingProperty("isPostsLikesEnabled",
                        "push_likes_posts", reader),
                isCommentsLikesEnabled = isCommentsLikesEnabled ?: throw Util.missingProperty("isCommentsLikesEnabled",
                        "push_likes_comments", reader),
                isPostsEnabled = isPostsEnabled ?: throw Util.missingProperty("isPostsEnabled", "push_new_posts",
                        reader),
                isRepostsEnabled = isRepostsEnabled ?: throw Util.missingProperty("isRepostsEnabled", "push_reposts",
                        reader),
                isRepliesEnabled = isRepliesEnabled ?: throw Util.missingProperty("isRepliesEnabled",
                        "push_reply_comments", reader),
                isCommentsEnabled = isCommentsEnabled ?: throw Util.missingProperty("isCommentsEnabled",
                        "push_comments", reader),
                isRewardsEnabled = isRewardsEnabled)
    }

    /**
     * A null value is refused outright; callers that need to write null must use the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: PushStatesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and all nine are always
        // emitted, regardless of what the input JSON contained.
        writer.beginObject()
        writer.name("push_management")
        this.booleanAdapter.toJson(writer, value.isManagementEnabled)
        writer.name("push_new_followers")
        this.booleanAdapter.toJson(writer, value.isFollowersEnabled)
        writer.name("push_likes_posts")
        this.booleanAdapter.toJson(writer, value.isPostsLikesEnabled)
        writer.name("push_likes_comments")
        this.booleanAdapter.toJson(writer, value.isCommentsLikesEnabled)
        writer.name("push_new_posts")
        this.booleanAdapter.toJson(writer, value.isPostsEnabled)
        writer.name("push_reposts")
        this.booleanAdapter.toJson(writer, value.isRepostsEnabled)
        writer.name("push_reply_comments")
        this.booleanAdapter.toJson(writer, value.isRepliesEnabled)
        writer.name("push_comments")
        this.booleanAdapter.toJson(writer, value.isCommentsEnabled)
        writer.name("push_rewards")
        this.nullableBooleanAdapter.toJson(writer, value.isRewardsEnabled)
        writer.endObject()
    }
}

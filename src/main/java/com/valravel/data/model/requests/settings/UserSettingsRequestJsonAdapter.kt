/*
 * Converts UserSettingsRequest to and from a JSON object for Moshi. fromJson reads each known key
 * through a shared list or Boolean adapter and clears one bit of mask0 per key seen; the final
 * mask picks either the plain constructor or the Kotlin defaults constructor, which fills unseen
 * parameters with their declared defaults. That constructor is found by reflection once and kept
 * in constructorRef. toJson writes all ten keys in table order.
 */
package com.valravel.data.model.requests.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSettingsRequest>() {
    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<UserSettingsRequest>? = null

    /**
     * A name's position here is both its branch number in fromJson and the mask bit that branch
     * clears, so names, branches, masks and constructor argument order must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "preset_tags",
            "push_management",
            "push_new_followers",
            "push_likes_posts",
            "push_likes_comments",
            "push_new_posts",
            "push_reposts",
            "push_comments",
            "push_reply_comments",
            "push_rewards"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "presetTags"
        )

    /**
     * Boxed Boolean lets JSON null come through as null; this one instance serves all nine
     * switches.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isManagementEnabled")

    override fun fromJson(reader: JsonReader): UserSettingsRequest {
        var presetTags: List<String>? = null
        var managementEnabled: Boolean? = null
        var followersEnabled: Boolean? = null
        var postsLikesEnabled: Boolean? = null
        var commentsLikesEnabled: Boolean? = null
        var postsEnabled: Boolean? = null
        var repostsEnabled: Boolean? = null
        var commentsEnabled: Boolean? = null
        var repliesEnabled: Boolean? = null
        var rewardsEnabled: Boolean? = null
        // mask0 starts with every bit set, and key index i clears bit i: push_new_followers (index
        // 2) ANDs 0xfffffffb, clearing bit 2. A key seen with a null value still clears its bit,
        // and a repeated key keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    presetTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    managementEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    followersEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    postsLikesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    commentsLikesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    repostsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    commentsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    repliesEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    rewardsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // selectName returns -1 for an unknown name and leaves it unread, so both the
                    // name and its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has exactly the low ten bits cleared, which happens only when all ten keys
        // appeared, so every argument is known and the plain constructor needs no defaults.
        return if (mask0 == 0xfffffc00.toInt()) {
            UserSettingsRequest(
                presetTags,
                managementEnabled,
                followersEnabled,
                postsLikesEnabled,
                commentsLikesEnabled,
                postsEnabled,
                repostsEnabled,
                commentsEnabled,
                repliesEnabled,
                rewardsEnabled
            )
        } else {
            // This parameter list must match the Kotlin defaults constructor exactly (the ten
            // property types, an int mask and the marker type); if the properties change and the
            // list does not, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<UserSettingsRequest> = this.constructorRef
                ?: UserSettingsRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each bit still set in mask0 makes that parameter take its default instead of the
            // passed value; with only push_rewards present, bits 0 to 8 stay set and those nine
            // fields get their default null. The trailing null fills the marker slot. Since every
            // default is null, an absent key and an explicit JSON null give the same result unless
            // a default in UserSettingsRequest changes.
            localConstructor.newInstance(
                presetTags,
                managementEnabled,
                followersEnabled,
                postsLikesEnabled,
                commentsLikesEnabled,
                postsEnabled,
                repostsEnabled,
                commentsEnabled,
                repliesEnabled,
                rewardsEnabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserSettingsRequest?) {
        // Writing a null request throws; the adapter must be wrapped with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // A null property is passed to the writer as null, and the writer's serializeNulls setting
        // decides whether its key is kept or dropped.
        writer.name("preset_tags")
        nullableListOfStringAdapter.toJson(writer, value.presetTags)
        writer.name("push_management")
        nullableBooleanAdapter.toJson(writer, value.isManagementEnabled)
        writer.name("push_new_followers")
        nullableBooleanAdapter.toJson(writer, value.isFollowersEnabled)
        writer.name("push_likes_posts")
        nullableBooleanAdapter.toJson(writer, value.isPostsLikesEnabled)
        writer.name("push_likes_comments")
        nullableBooleanAdapter.toJson(writer, value.isCommentsLikesEnabled)
        writer.name("push_new_posts")
        nullableBooleanAdapter.toJson(writer, value.isPostsEnabled)
        writer.name("push_reposts")
        nullableBooleanAdapter.toJson(writer, value.isRepostsEnabled)
        writer.name("push_comments")
        nullableBooleanAdapter.toJson(writer, value.isCommentsEnabled)
        writer.name("push_reply_comments")
        nullableBooleanAdapter.toJson(writer, value.isRepliesEnabled)
        writer.name("push_rewards")
        nullableBooleanAdapter.toJson(writer, value.isRewardsEnabled)
        writer.endObject()
    }

    /**
     * Yields the fixed label GeneratedJsonAdapter(UserSettingsRequest).
     */
    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("UserSettingsRequest")
            append(')')
        }
}

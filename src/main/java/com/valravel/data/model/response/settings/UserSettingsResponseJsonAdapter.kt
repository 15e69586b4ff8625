/*
 * Converts UserSettingsResponse to and from JSON with Moshi, handing the nested push_states object
 * to whichever adapter Moshi supplies for PushStatesResponse and the tags to a list-of-strings
 * adapter. fromJson accepts keys in any order and skips unknown ones; push_states and both counts
 * must be present and non-null, while preset_tags may be missing or null. toJson emits all four
 * keys in a fixed order.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(UserSettingsResponse)"

    /**
     * Index order matches the branch numbers in fromJson's when; count_created_authors is 2 and
     * count_assigned_authors is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preset_tags", "push_states", "count_created_authors",
            "count_assigned_authors")

    /**
     * The parameterized type describes List<String>, so each element goes through Moshi's String
     * handling.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "presetTags")

    private val pushStatesResponseAdapter: JsonAdapter<PushStatesResponse> =
            moshi.adapter(PushStatesResponse::class.java, emptySet(), "pushStates")

    /**
     * A single primitive Int adapter serves both counts, so a JSON null for either one comes back
     * as null and is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "countCreatedAuthors")

    override fun fromJson(reader: JsonReader): UserSettingsResponse {
        reader.beginObject()
        var presetTags: List<String>? = null
        var pushStates: PushStatesResponse? = null
        var countCreatedAuthors: Int? = null
        var countAssignedAuthors: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, so an explicit null and an absent key both yield null
                // presetTags.
                0 -> presetTags = this.nullableListOfStringAdapter.fromJson(reader)
                1 -> pushStates = this.pushStatesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushStates", "push_states", reader)
                2 -> countCreatedAuthors = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countCreatedAuthors", "count_created_authors", reader)
                3 -> countAssignedAuthors = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countAssignedAuthors", "count_assigned_authors", reader)
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so with every required key missing the
        // pushStates error is the one thrown.
        return UserSettingsResponse(presetTags, pushStates ?: throw Util.missingProperty("pushStates",
                "push_states", reader), countCreatedAuthors ?: throw Util.missingProperty("countCreatedAuthors",
                "count_created_authors", reader), countAssignedAuthors ?: throw Util.missingProperty(
                "countAssignedAuthors", "count_assigned_authors", reader))
    }

    /**
     * Nested values are written through the same adapters used for reading, keeping the key names
     * symmetric with fromJson.
     */
    override fun toJson(writer: JsonWriter, value: UserSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preset_tags")
        this.nullableListOfStringAdapter.toJson(writer, value.presetTags)
        writer.name("push_states")
        this.pushStatesResponseAdapter.toJson(writer, value.pushStates)
        writer.name("count_created_authors")
        this.intAdapter.toJson(writer, value.countCreatedAuthors)
        writer.name("count_assigned_authors")
        this.intAdapter.toJson(writer, value.countAssignedAuthors)
        writer.endObject()
    }
}

/*
 * Converts RewardsInviteResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads the object once and keeps each matched string in a local variable. It builds the
 * data class only after endObject. toJson writes the five keys in a fixed order.
 */
package com.valravel.data.model.response.settings.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsInviteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsInviteResponse>() {
    /**
     * selectName returns an index into this list, so the order of this list must match the
     * numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "general_text",
        "button_text",
        "link_learn_more",
        "invite_code_info",
        "invite_link"
    )

    /**
     * One String adapter serves all five fields; Moshi uses the name argument in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "generalText")

    override fun fromJson(reader: JsonReader): RewardsInviteResponse {
        var generalText: String? = null
        var shortText: String? = null
        var linkLearnMore: String? = null
        var inviteInfoText: String? = null
        var inviteLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present but holds a JSON null fails at once through unexpectedNull. A
            // duplicate key is accepted, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    generalText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("generalText", "general_text", reader)
                }
                1 -> {
                    shortText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortText", "button_text", reader)
                }
                2 -> {
                    linkLearnMore = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkLearnMore", "link_learn_more", reader)
                }
                3 -> {
                    inviteInfoText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inviteInfoText", "invite_code_info", reader)
                }
                4 -> {
                    inviteLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inviteLink", "invite_link", reader)
                }
                -1 -> {
                    // Unknown keys give -1. Skipping both the name and its value keeps the reader
                    // on the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local variable null, which raises missingProperty
        // with both the property name and the JSON key. For example, a body without invite_link
        // fails even when the other four keys are present.
        return RewardsInviteResponse(
            generalText = generalText ?: throw Util.missingProperty("generalText", "general_text", reader),
            shortText = shortText ?: throw Util.missingProperty("shortText", "button_text", reader),
            linkLearnMore = linkLearnMore
                ?: throw Util.missingProperty("linkLearnMore", "link_learn_more", reader),
            inviteInfoText = inviteInfoText
                ?: throw Util.missingProperty("inviteInfoText", "invite_code_info", reader),
            inviteLink = inviteLink
                ?: throw Util.missingProperty("inviteLink", "invite_link", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsInviteResponse?) {
        // A null value cannot be written as an object here. Wrapping the adapter with nullSafe
        // writes a JSON null instead.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("general_text")
        stringAdapter.toJson(writer, value.generalText)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.shortText)
        writer.name("link_learn_more")
        stringAdapter.toJson(writer, value.linkLearnMore)
        writer.name("invite_code_info")
        stringAdapter.toJson(writer, value.inviteInfoText)
        writer.name("invite_link")
        stringAdapter.toJson(writer, value.inviteLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsInviteResponse)"
}

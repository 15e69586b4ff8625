/*
 * Reads and writes RewardsSettingsResponse with Moshi's streaming API. The two button objects, the
 * invite part and the notification go to adapters that are fetched from the Moshi instance once,
 * at construction. fromJson keeps each field in a local variable while it scans the keys, then
 * requires only the two buttons.
 */
package com.valravel.data.model.response.settings.rewards

import com.valravel.data.model.response.common.ButtonInfoResponse
import com.valravel.data.model.response.settings.InAppNotificationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardsSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsSettingsResponse>() {
    /**
     * selectName returns positions in this list, and the when branches below match those
     * positions, so the key order and the branch numbers must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link_how",
        "link_redeem",
        "invite",
        "notification"
    )

    /**
     * Both buttons use this one adapter because they have the same type.
     */
    private val buttonInfoResponseAdapter: JsonAdapter<ButtonInfoResponse> =
        moshi.adapter(ButtonInfoResponse::class.java, emptySet(), "btnHow")

    /**
     * The nullable type lets invite hold a JSON null. The nested object is decoded by whatever
     * adapter Moshi finds for RewardsInviteResponse.
     */
    private val nullableRewardsInviteResponseAdapter: JsonAdapter<RewardsInviteResponse?> =
        moshi.adapter(RewardsInviteResponse::class.java, emptySet(), "invite")

    private val nullableInAppNotificationResponseAdapter: JsonAdapter<InAppNotificationResponse?> =
        moshi.adapter(InAppNotificationResponse::class.java, emptySet(), "notification")

    override fun fromJson(reader: JsonReader): RewardsSettingsResponse {
        var btnHow: ButtonInfoResponse? = null
        var btnRedeem: ButtonInfoResponse? = null
        var invite: RewardsInviteResponse? = null
        var notification: InAppNotificationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    btnHow = buttonInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnHow", "link_how", reader)
                }
                1 -> {
                    btnRedeem = buttonInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnRedeem", "link_redeem", reader)
                }
                // There is no null check here. An explicit null and a missing key both leave
                // invite null, so callers cannot tell the two cases apart.
                2 -> {
                    invite = nullableRewardsInviteResponseAdapter.fromJson(reader)
                }
                3 -> {
                    notification = nullableInAppNotificationResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the buttons throw missingProperty when they are missing; invite and notification
        // are passed through even when they are null.
        return RewardsSettingsResponse(
            btnHow = btnHow ?: throw Util.missingProperty("btnHow", "link_how", reader),
            btnRedeem = btnRedeem ?: throw Util.missingProperty("btnRedeem", "link_redeem", reader),
            invite = invite,
            notification = notification,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsSettingsResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("link_how")
        buttonInfoResponseAdapter.toJson(writer, value.btnHow)
        writer.name("link_redeem")
        buttonInfoResponseAdapter.toJson(writer, value.btnRedeem)
        writer.name("invite")
        // Whether a null invite or notification comes out as a JSON null or the key is dropped
        // depends on the writer's serializeNulls setting.
        nullableRewardsInviteResponseAdapter.toJson(writer, value.invite)
        writer.name("notification")
        nullableInAppNotificationResponseAdapter.toJson(writer, value.notification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsSettingsResponse)"
}

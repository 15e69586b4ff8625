/*
 * Moshi adapter that reads and writes AppSettingsResponse, whose only JSON key is rewards. Reading
 * skips every other key and passes the rewards value to the adapter for RewardsSettingsResponse.
 * It fails if that value is null or the key never appears. Writing emits just that one key.
 */
package com.valravel.data.model.response.settings

import com.valravel.data.model.response.settings.rewards.RewardsSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewards")

    /**
     * Looked up once from the Moshi instance when this adapter is built, then reused for every
     * read and write.
     */
    private val rewardsSettingsResponseAdapter: JsonAdapter<RewardsSettingsResponse> =
        moshi.adapter<RewardsSettingsResponse>(RewardsSettingsResponse::class.java, emptySet(),
            "rewards")

    override fun fromJson(reader: JsonReader): AppSettingsResponse {
        reader.beginObject()

        // Stays null until the rewards key is read; a repeated key overwrites the earlier value.
        var rewards: RewardsSettingsResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    rewards = rewardsSettingsResponseAdapter.fromJson(reader)
                    if (rewards == null) {
                        throw Util.unexpectedNull("rewards",
                            "rewards",
                            reader)
                    }
                }
            }
        }
        reader.endObject()

        // Reaching here with rewards still null means the key was absent, which raises a
        // missing-property error.
        return AppSettingsResponse(
            rewards = rewards ?: throw Util.missingProperty("rewards",
                "rewards",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AppSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rewards")
        rewardsSettingsResponseAdapter.toJson(writer, value.rewards)

        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(AppSettingsResponse)"
}

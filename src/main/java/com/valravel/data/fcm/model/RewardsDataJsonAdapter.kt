/*
 * Reads and writes the rewards notification payload, which carries no fields: any JSON object is
 * accepted with all its keys skipped, and writing always emits an empty object.
 */
package com.valravel.data.fcm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER FÜR NOTIFICATION DATA TYPE REWARDS
 */
@Suppress("unused")
class RewardsDataJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsData>() {
    /**
     * With no names listed, selectName returns -1 for every key, so every entry falls into the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): RewardsData {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return RewardsData()
    }

    override fun toJson(writer: JsonWriter, value: RewardsData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); writer.beginObject(); writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsData)"
}

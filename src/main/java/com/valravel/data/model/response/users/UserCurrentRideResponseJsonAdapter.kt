/*
 * Converts UserCurrentRideResponse to and from a JSON object for Moshi. fromJson reads keys in any
 * order and maps each through options to the Boolean adapter or one of two nullable handbook
 * adapters, skipping unknown keys. Once the object ends, it requires only is_notification_on.
 * toJson writes is_notification_on, make and model in that order.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.handbook.HandbookMakeResponse
import com.valravel.data.model.response.handbook.HandbookModelResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCurrentRideResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserCurrentRideResponse>() {
    /**
     * Index 0 is is_notification_on, 1 is make and 2 is model, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_notification_on", "make",
            "model")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isNotificationOn")

    private val nullableHandbookMakeResponseAdapter: JsonAdapter<HandbookMakeResponse?> =
            moshi.adapter(HandbookMakeResponse::class.java, emptySet(), "make")

    private val nullableHandbookModelResponseAdapter: JsonAdapter<HandbookModelResponse?> =
            moshi.adapter(HandbookModelResponse::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): UserCurrentRideResponse {
        // Null marks a key not yet seen; a repeated key overwrites the earlier value.
        var isNotificationOn_: Boolean? = null
        var make_: HandbookMakeResponse? = null
        var model_: HandbookModelResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the flag throws immediately; there is no default of false.
                0 -> isNotificationOn_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNotificationOn",
                        "is_notification_on", reader)
                // make and model accept null or absence, and both cases leave the field null.
                1 -> make_ = nullableHandbookMakeResponseAdapter.fromJson(reader)
                2 -> model_ = nullableHandbookModelResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If is_notification_on never appeared this throws; for example, an object holding just
        // make and model fails here.
        return UserCurrentRideResponse(
                isNotificationOn_ ?: throw Util.missingProperty("isNotificationOn",
                        "is_notification_on", reader),
                make_,
                model_
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCurrentRideResponse?) {
        // Null values are refused; the message points to nullSafe for nullable writes.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_notification_on")
        booleanAdapter.toJson(writer, value_.isNotificationOn)
        writer.name("make")
        nullableHandbookMakeResponseAdapter.toJson(writer, value_.make)
        writer.name("model")
        nullableHandbookModelResponseAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserCurrentRideResponse)"
}

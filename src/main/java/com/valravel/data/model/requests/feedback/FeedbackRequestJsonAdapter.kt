/*
 * Converts FeedbackRequest to and from a JSON object with keys feedback, type and email. fromJson
 * reads the keys in any order and skips unknown ones, and only then checks that feedback and type
 * were present; email may be null or absent. toJson writes all three keys, and email is subject to
 * the writer's null handling.
 */
package com.valravel.data.model.requests.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("feedback", "type", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feedback")

    /**
     * type uses the primitive int adapter and is required, unlike email.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    /**
     * This is the adapter moshi gives for String; what differs from the feedback branch is that
     * its null result is kept instead of being turned into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): FeedbackRequest {
        var feedback: String? = null
        var type: Int? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedback", "feedback", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"feedback":"Hi","type":2} gives FeedbackRequest("Hi", 2, null), while dropping
        // type instead throws a missing-property error.
        return FeedbackRequest(
            feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feedback")
        stringAdapter.toJson(writer, value_.feedback)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackRequest)"
}

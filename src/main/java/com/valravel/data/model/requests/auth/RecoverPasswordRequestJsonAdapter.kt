/*
 * Converts a password recovery request to and from a JSON object with one required string key,
 * "email". Reading skips any other key and returns a request only when email was present and not
 * null.
 */
package com.valravel.data.model.requests.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * RECOVERPASSWORDREQUESTJSONADAPTER
 */
@Suppress("unused")
class RecoverPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecoverPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The object is opened, every name is consumed and the object is closed before email is
     * checked, so a missing email is reported only after the closing brace. For example,
     * {"mail":"x"} is skipped entirely and then fails on email.
     */
    override fun fromJson(reader: JsonReader): RecoverPasswordRequest {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        return RecoverPasswordRequest(email ?: throw Util.missingProperty("email", "email", reader))
    }

    override fun toJson(writer: JsonWriter, value: RecoverPasswordRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("email"); stringAdapter.toJson(writer, value.email); writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecoverPasswordRequest)"
}

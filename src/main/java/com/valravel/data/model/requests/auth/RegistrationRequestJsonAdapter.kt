/*
 * Converts a user registration request to and from a JSON object with eight keys. Seven are
 * required: five strings read through one String adapter and two booleans read through one boolean
 * adapter. inviteCode alone is optional and may be absent or null. Reading collects each value
 * into a nullable local, so a required value that is null in JSON fails immediately, while an
 * absent one fails only after the object closes. Writing emits all eight keys in declaration
 * order.
 */
package com.valravel.data.model.requests.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * REGISTRATIONREQUESTJSONADAPTER
 */
@Suppress("unused")
class RegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequest>() {
    /**
     * Positions 0 to 7 here must match the numbered branches in fromJson, and inserting a key
     * shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "firstName",
        "lastName",
        "email",
        "password",
        "byEmail",
        "bySms",
        "inviteCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "byEmail")
    /**
     * Kept apart from stringAdapter so that a JSON null for inviteCode is accepted rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "inviteCode")

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        reader.beginObject()
        var username: String? = null; var firstName: String? = null; var lastName: String? = null
        // The booleans are held as Boolean? so an explicit false can be told apart from a missing
        // key: only null means the key was never read.
        var email: String? = null; var password: String? = null; var byEmail: Boolean? = null
        var bySms: Boolean? = null; var inviteCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                5 -> byEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byEmail", "byEmail", reader)
                6 -> bySms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bySms", "bySms", reader)
                // There is no null check here, so both {"inviteCode":null} and an object without
                // the key yield a request whose inviteCode is null.
                7 -> inviteCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so if username and bySms are both missing, the error names
        // username.
        return RegistrationRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            byEmail = byEmail ?: throw Util.missingProperty("byEmail", "byEmail", reader),
            bySms = bySms ?: throw Util.missingProperty("bySms", "bySms", reader),
            inviteCode = inviteCode)
    }

    override fun toJson(writer: JsonWriter, value: RegistrationRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("username"); stringAdapter.toJson(writer, value.username)
        writer.name("firstName"); stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); stringAdapter.toJson(writer, value.lastName)
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("password"); stringAdapter.toJson(writer, value.password)
        writer.name("byEmail"); booleanAdapter.toJson(writer, value.byEmail)
        writer.name("bySms"); booleanAdapter.toJson(writer, value.bySms)
        // A null inviteCode is handed to the writer as a null value.
        writer.name("inviteCode"); nullableStringAdapter.toJson(writer, value.inviteCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequest)"
}

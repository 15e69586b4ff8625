/*
 * Converts UserProfileRequest to and from a JSON object for Moshi. fromJson matches each key
 * against a fixed name table, reads its value through one of two shared nullable adapters into
 * locals, and then builds the request; toJson writes the same eight keys in the same order. A
 * missing key and a key given as JSON null both end as null, so the two cases cannot be told apart
 * after parsing.
 */
package com.valravel.data.model.requests.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileRequest>() {
    /**
     * selectName returns a key's position in this table, which is the branch number in fromJson,
     * so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "firstname",
            "surname",
            "picture",
            "description",
            "gender",
            "date_of_birth",
            "country"
        )

    /**
     * One instance serves all five String fields, and the Int adapter below serves both picture
     * and country.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): UserProfileRequest {
        var username: String? = null
        var firstname: String? = null
        var surname: String? = null
        var picture: Int? = null
        var description: String? = null
        var gender: String? = null
        var dateOfBirth: String? = null
        var country: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    picture = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    country = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // For a key outside the table, selectName returns -1 without consuming the
                    // name, so the name and then its whole value, nested or not, must both be
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfileRequest(
            username,
            firstname,
            surname,
            picture,
            description,
            gender,
            dateOfBirth,
            country
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileRequest?) {
        // A null request is rejected outright; a caller that needs null written must use the
        // nullSafe() wrapper the message names.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        // Null fields are handed to the writer as null; whether the key then appears with null or
        // is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("picture")
        nullableIntAdapter.toJson(writer, value.picture)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("country")
        nullableIntAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * Yields the fixed label GeneratedJsonAdapter(UserProfileRequest).
     */
    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("UserProfileRequest")
            append(')')
        }
}

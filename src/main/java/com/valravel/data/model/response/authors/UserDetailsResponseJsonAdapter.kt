/*
 * Converts between JSON objects and UserDetailsResponse with Moshi, handing each field to a
 * per-type adapter taken from the supplied Moshi instance. fromJson gathers fields into locals as
 * keys arrive in any order, then builds the response, rejecting a missing or null type, name or
 * slug. toJson writes all twelve keys back in a fixed order under the same JSON names. The options
 * list and the index branches in fromJson must stay aligned.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.users.CountryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetailsResponse>() {

    /**
     * Key positions matter: selectName returns the index of the matched key in this list, and the
     * branches 0 to 11 in fromJson depend on this exact order.
     */
    private val options = JsonReader.Options.of(
        "type",
        "name",
        "slug",
        "firstname",
        "surname",
        "gender",
        "country",
        "date_of_birth",
        "picture",
        "unviewed_interactions",
        "need_re_name",
        "points"
    )

    /**
     * Serves the three required keys; when it returns null, the caller turns that into an error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "firstname")
    private val nullableCountryResponseAdapter =
        moshi.adapter<CountryResponse?>(CountryResponse::class.java, emptySet(), "country")
    private val nullableMediaResponseAdapter =
        moshi.adapter<MediaResponse?>(MediaResponse::class.java, emptySet(), "picture")
    /**
     * Shared by unviewed_interactions and points; the boxed Int type lets a JSON null become a
     * Kotlin null.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unviewedInteractions")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "needChangeProfile")

    override fun toString() = "GeneratedJsonAdapter(UserDetailsResponse)"

    override fun fromJson(reader: JsonReader): UserDetailsResponse {
        var type: String? = null
        var name: String? = null
        var slug: String? = null
        var firstname: String? = null
        var surname: String? = null
        var gender: String? = null
        var country: CountryResponse? = null
        var dob: String? = null
        var media: MediaResponse? = null
        var unviewedInteractions: Int? = null
        var needChangeProfile: Boolean? = null
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is handled once per occurrence, so a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once, whereas an absent key
                // only fails after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug",
                    "slug",
                    reader
                )
                3 -> firstname = nullableStringAdapter.fromJson(reader)
                4 -> surname = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableCountryResponseAdapter.fromJson(reader)
                7 -> dob = nullableStringAdapter.fromJson(reader)
                8 -> media = nullableMediaResponseAdapter.fromJson(reader)
                9 -> unviewedInteractions = nullableIntAdapter.fromJson(reader)
                10 -> needChangeProfile = nullableBooleanAdapter.fromJson(reader)
                11 -> points = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so
                    // {"type":"a","name":"b","slug":"c","extra":[1]} still parses, with every
                    // optional field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys throw here; optional fields stay null whether the key was absent or
        // held null.
        return UserDetailsResponse(
            type ?: throw Util.missingProperty("type", "type", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            slug ?: throw Util.missingProperty("slug", "slug", reader),
            firstname,
            surname,
            gender,
            country,
            dob,
            media,
            unviewedInteractions,
            needChangeProfile,
            points
        )
    }

    /**
     * Writes every key in a fixed order, whether or not its value is null.
     */
    override fun toJson(writer: JsonWriter, value: UserDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("country")
        nullableCountryResponseAdapter.toJson(writer, value.country)
        // The JSON key date_of_birth is written from birthDate, matching the dob local that index
        // 7 fills in fromJson.
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value.birthDate)
        writer.name("picture")
        nullableMediaResponseAdapter.toJson(writer, value.picture)
        writer.name("unviewed_interactions")
        nullableIntAdapter.toJson(writer, value.unviewedInteractions)
        // need_re_name carries the needChangeProfile property in both directions.
        writer.name("need_re_name")
        nullableBooleanAdapter.toJson(writer, value.needChangeProfile)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}

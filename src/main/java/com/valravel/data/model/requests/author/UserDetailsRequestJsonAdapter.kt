/*
 * Converts a UserDetailsRequest to and from a JSON object with seven keys, none of them required.
 * fromJson walks the object's keys and matches each one against the options list by index. It
 * hands each value to a String or BaseWithId adapter that is fetched once from the Moshi instance
 * in the constructor. toJson writes all seven keys in a fixed order. The picture value uses its
 * own adapter, requested with the qualifier annotations on that field's declaration, so Moshi can
 * supply a different BaseWithId adapter for it than for country.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class UserDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetailsRequest>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson (0 is slug, 6 is picture); the key "date_of_birth" fills birthDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "firstname", "surname", "gender",
        "country", "date_of_birth", "picture")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val nullableBaseWithIdAdapter: JsonAdapter<BaseWithId?> =
        moshi.adapter(BaseWithId::class.java, emptySet(), "country")

    // Qualifier annotations are read reflectively from this field's own declaration
    @SerializeNulls
    private val nullableBaseWithIdAtSerializeNullsAdapter: JsonAdapter<BaseWithId?> =
        moshi.adapter(BaseWithId::class.java,
            Types.getFieldJsonQualifierAnnotations(UserDetailsRequestJsonAdapter::class.java, "nullableBaseWithIdAtSerializeNullsAdapter"), "picture")

    override fun fromJson(reader: JsonReader): UserDetailsRequest {
        var slug: String? = null
        var firstname: String? = null
        var surname: String? = null
        var gender: String? = null
        var country: BaseWithId? = null
        var birthDate: String? = null
        var picture: BaseWithId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // When selectName finds no match, it returns -1 and leaves the name unread, so
                    // both the name and its value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the last value wins; a JSON null stores null here.
                0 -> slug = this.nullableStringAdapter.fromJson(reader)
                1 -> firstname = this.nullableStringAdapter.fromJson(reader)
                2 -> surname = this.nullableStringAdapter.fromJson(reader)
                3 -> gender = this.nullableStringAdapter.fromJson(reader)
                4 -> country = this.nullableBaseWithIdAdapter.fromJson(reader)
                5 -> birthDate = this.nullableStringAdapter.fromJson(reader)
                6 -> picture = this.nullableBaseWithIdAtSerializeNullsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, so this always builds a result, even for an empty
        // object.
        return UserDetailsRequest(slug, firstname, surname, gender, country, birthDate, picture)
    }

    override fun toJson(writer: JsonWriter, value: UserDetailsRequest?) {
        // Nullable values must be written through nullSafe(), which handles null before this
        // method is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether a null keeps its key in the output.
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value.slug)
        writer.name("firstname")
        this.nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("surname")
        this.nullableStringAdapter.toJson(writer, value.surname)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value.gender)
        writer.name("country")
        this.nullableBaseWithIdAdapter.toJson(writer, value.country)
        writer.name("date_of_birth")
        this.nullableStringAdapter.toJson(writer, value.birthDate)
        writer.name("picture")
        this.nullableBaseWithIdAtSerializeNullsAdapter.toJson(writer, value.picture)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserDetailsRequest)"
    }
}

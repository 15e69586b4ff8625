package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonReader
import r.j.a.e.d.q.e
import r.n.a.a0
import r.n.a.c0
import r.n.a.u

class UserDetailsRequestJsonAdapter(moshi: c0) : u<UserDetailsRequest>() {
    /**
     * Positions in this list are the branch numbers in the read loop below, so reordering names
     * here without reordering the branches would swap fields.
     */
    private val options: JsonReader.a = JsonReader.a.a("slug", "firstname", "surname", "gender",
        "country", "date_of_birth", "picture")

    private val nullableStringAdapter: u<String?> = moshi.d(String::class.java, emptySet(),
        "slug")

    /**
     * Country and picture share a type but use separate adapters, because only picture carries the
     * SerializeNulls qualifier.
     */
    private val nullableBaseWithIdAdapter: u<BaseWithId?> =
        moshi.d(BaseWithId::class.java, emptySet(), "country")

    // Qualifier annotations are read reflectively from this field's own declaration
    @SerializeNulls
    private val nullableBaseWithIdAtSerializeNullsAdapter: u<BaseWithId?> =
        moshi.d(BaseWithId::class.java,
            e.Y(UserDetailsRequestJsonAdapter::class.java, "nullableBaseWithIdAtSerializeNullsAdapter"), "picture")

    override fun a(reader: JsonReader): UserDetailsRequest {
        // Each field stays null when its key is absent or its value is null. If a key repeats, the
        // last value wins.
        var slug: String? = null
        var firstname: String? = null
        var surname: String? = null
        var gender: String? = null
        var country: BaseWithId? = null
        var birthDate: String? = null
        var picture: BaseWithId? = null
        reader.c()
        while (reader.p()) {
            when (reader.A(this.options)) {
                -1 -> {
                    reader.E()
                    reader.J()
                }
                0 -> slug = this.nullableStringAdapter.a(reader)
                1 -> firstname = this.nullableStringAdapter.a(reader)
                2 -> surname = this.nullableStringAdapter.a(reader)
                3 -> gender = this.nullableStringAdapter.a(reader)
                4 -> country = this.nullableBaseWithIdAdapter.a(reader)
                5 -> birthDate = this.nullableStringAdapter.a(reader)
                6 -> picture = this.nullableBaseWithIdAtSerializeNullsAdapter.a(reader)
            }
        }
        reader.f()
        return UserDetailsRequest(slug, firstname, surname, gender, country, birthDate, picture)
    }

    override fun e(writer: a0, value: UserDetailsRequest?) {
        // A null request is refused rather than written. Nullable callers need the wrapping the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in this fixed order on every call, including keys whose value
        // is null.
        writer.c()
        writer.r("slug")
        this.nullableStringAdapter.e(writer, value.slug)
        writer.r("firstname")
        this.nullableStringAdapter.e(writer, value.firstname)
        writer.r("surname")
        this.nullableStringAdapter.e(writer, value.surname)
        writer.r("gender")
        this.nullableStringAdapter.e(writer, value.gender)
        writer.r("country")
        this.nullableBaseWithIdAdapter.e(writer, value.country)
        writer.r("date_of_birth")
        this.nullableStringAdapter.e(writer, value.birthDate)
        writer.r("picture")
        this.nullableBaseWithIdAtSerializeNullsAdapter.e(writer, value.picture)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserDetailsRequest)"
    }
}

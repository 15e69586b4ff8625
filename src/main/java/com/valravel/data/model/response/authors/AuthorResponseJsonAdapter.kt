/*
 * Converts author objects between JSON and AuthorResponse with Moshi. The options table fixes an
 * index for each of the twenty JSON keys, and both fromJson's when-branches and toJson's write
 * order follow that same sequence. fromJson collects each key into a nullable local and builds the
 * object only after the JSON object closes, rejecting required keys that are absent. toJson writes
 * every key back out. The child adapters are built once in the constructor from the given Moshi
 * and are reused for every call.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.CountersResponse
import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorResponse>() {
    /**
     * selectName returns a key's position in this list, so the numbers in fromJson's when must
     * match this order. Inserting a key in the middle shifts every index after it. A key not in
     * the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "canonical_name", "slug", "counters", "rating", "promoted", "verified", "is_online", "subscription", "role", "is_assigned", "is_muted", "is_blocklisted", "description", "picture", "url", "cover", "position")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * One instance serves all seven required string keys, from type through url; the "type" label
     * is only the first user's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableCountersResponseAdapter: JsonAdapter<CountersResponse?> = moshi.adapter(CountersResponse::class.java, emptySet(), "counters")
    /**
     * Uses the boxed Integer type so a JSON null comes back as null instead of failing; both
     * rating and position use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")
    /**
     * A single boxed Boolean adapter reads and writes all five optional flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promoted")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> = moshi.adapter(MediaResponse::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): AuthorResponse {
        reader.beginObject()
        // Every local starts as null, meaning "not seen yet". Required fields stay nullable here
        // so that a missing key can be detected after the loop instead of silently defaulting.
        var id: Int? = null
        var type: String? = null
        var name: String? = null
        var canonicalName: String? = null
        var slug: String? = null
        var counters: CountersResponse? = null
        var rating: Int? = null
        var promoted: Boolean? = null
        var verified: Boolean? = null
        var isOnline: Boolean? = null
        var subscription: String? = null
        var role: String? = null
        var isAssigned: Boolean? = null
        var isMuted: Boolean? = null
        var isBlocklisted: Boolean? = null
        var description: String? = null
        var picture: MediaResponse? = null
        var url: String? = null
        var cover: MediaResponse? = null
        var position: Int? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required field, a JSON null throws at once. The error names both the
                // Kotlin property and the JSON key, for example canonicalName and canonical_name.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> canonicalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canonicalName", "canonical_name", reader)
                4 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                // An optional field stores whatever the nullable adapter returns, so an explicit
                // null and an absent key both end up as null.
                5 -> counters = nullableCountersResponseAdapter.fromJson(reader)
                6 -> rating = nullableIntAdapter.fromJson(reader)
                7 -> promoted = nullableBooleanAdapter.fromJson(reader)
                8 -> verified = nullableBooleanAdapter.fromJson(reader)
                9 -> isOnline = nullableBooleanAdapter.fromJson(reader)
                10 -> subscription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                11 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                12 -> isAssigned = nullableBooleanAdapter.fromJson(reader)
                13 -> isMuted = nullableBooleanAdapter.fromJson(reader)
                // The JSON key is is_blocklisted, but the constructor call below puts this value
                // into the isBlocked property.
                14 -> isBlocklisted = nullableBooleanAdapter.fromJson(reader)
                15 -> description = nullableStringAdapter.fromJson(reader)
                16 -> picture = nullableMediaResponseAdapter.fromJson(reader)
                17 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                18 -> cover = nullableMediaResponseAdapter.fromJson(reader)
                19 -> position = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // For an unrecognised key, both the name and its whole value must be skipped,
                    // including any nested object or array. Otherwise the reader would stop
                    // mid-value and the next hasNext would misread the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only here, after the whole object has been read. For example,
        // an object holding every key except url parses fully and then throws for url.
        reader.endObject()
        return AuthorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            canonicalName = canonicalName ?: throw Util.missingProperty("canonicalName", "canonical_name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            counters = counters,
            rating = rating,
            promoted = promoted,
            verified = verified,
            isOnline = isOnline,
            subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            isAssigned = isAssigned,
            isMuted = isMuted,
            isBlocked = isBlocklisted,
            description = description,
            picture = picture,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cover = cover,
            position = position,
        )
    }

    /**
     * A null value is refused outright rather than written as JSON null. Every key is written in
     * options order whether or not its value is null; whether a null-valued key actually appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AuthorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("canonical_name")
        stringAdapter.toJson(writer, value.canonicalName)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("counters")
        nullableCountersResponseAdapter.toJson(writer, value.counters)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value.promoted)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value.verified)
        writer.name("is_online")
        nullableBooleanAdapter.toJson(writer, value.isOnline)
        writer.name("subscription")
        stringAdapter.toJson(writer, value.subscription)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("is_assigned")
        nullableBooleanAdapter.toJson(writer, value.isAssigned)
        writer.name("is_muted")
        nullableBooleanAdapter.toJson(writer, value.isMuted)
        // Writes the isBlocked property under the is_blocklisted key, so the output reads back
        // through fromJson's index 14.
        writer.name("is_blocklisted")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("picture")
        nullableMediaResponseAdapter.toJson(writer, value.picture)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cover")
        nullableMediaResponseAdapter.toJson(writer, value.cover)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Labels the adapter with its target type for debugging; 37 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("AuthorResponse").append(')') }
}

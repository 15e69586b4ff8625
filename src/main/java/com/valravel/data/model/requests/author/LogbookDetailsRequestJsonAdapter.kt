/*
 * Converts a LogbookDetailsRequest to and from a JSON object with Moshi, mapping JSON keys such as
 * "year", "type", "drive" and "cylinder_volume" onto differently named properties. The options
 * table gives each key an index, and fromJson branches on those indices, so the key order there
 * and the when branches must change together. Reading collects each value into a local, checks
 * that non-null properties were present and not null, and only then builds the object. Writing
 * emits all nineteen keys in one fixed order through the same per-type adapters.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Uses the Moshi instance only during construction, to look up the adapters held in the fields
 * below.
 */
class LogbookDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogbookDetailsRequest>() {

    /**
     * The index of each name here is the value selectName returns in fromJson; for example
     * "year_built" is 5 and "region" is 18. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "year",
        "color",
        "condition",
        "vin",
        "year_built",
        "type",
        "cylinder_volume",
        "transmission",
        "horsepower",
        "drive",
        "license_plate",
        "model",
        "picture",
        "ownership",
        "generation",
        "country",
        "city",
        "region")

    /**
     * One adapter per type and qualifier is shared by every property of that type; this one serves
     * name, color, type, transmission and drive, and the last argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Primitive int adapter for year, year_built and horsepower, whose properties are non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "purchaseYear")

    /**
     * Boxed Int adapter, so that condition and ownership can read and write JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "condition")

    /**
     * Used for vin and license_plate, which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vin")

    /**
     * Adapter for cylinder_volume, the only Float property, which is non-null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "engineDisplacement")

    /**
     * Nullable adapter for model.
     */
    private val nullableBaseSlugableAdapter: JsonAdapter<BaseSlugable?> = moshi.adapter(BaseSlugable::class.java, emptySet(), "model")

    @SerializeNulls
    private val nullableBaseWithIdAtSerializeNullsAdapter: JsonAdapter<BaseWithId?> = moshi.adapter(BaseWithId::class.java,
        Types.getFieldJsonQualifierAnnotations(LogbookDetailsRequestJsonAdapter::class.java, "nullableBaseWithIdAtSerializeNullsAdapter"),
        "picture")

    /**
     * Obtained the same way as baseWithIdAdapter below; only the declared nullability differs, so
     * generation may stay null while country, city and region are checked.
     */
    private val nullableBaseWithIdAdapter: JsonAdapter<BaseWithId?> = moshi.adapter(BaseWithId::class.java, emptySet(), "generation")

    private val baseWithIdAdapter: JsonAdapter<BaseWithId> = moshi.adapter(BaseWithId::class.java, emptySet(), "country")

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value: "year": 2010 followed
     * by "year": 2012 gives purchaseYear 2012. A required key that is present but null throws from
     * unexpectedNull, and one that is absent throws from missingProperty; both errors name the
     * property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): LogbookDetailsRequest {
        // Every local starts null so that a required property never seen can be told apart at the
        // end; optional ones pass null straight through.
        var name: String? = null
        var purchaseYear: Int? = null
        var color: String? = null
        var condition: Int? = null
        var vin: String? = null
        var issueYear: Int? = null
        var engine: String? = null
        var engineDisplacement: Float? = null
        var transmission: String? = null
        var horsepower: Int? = null
        var drivetrain: String? = null
        var licensePlate: String? = null
        var model: BaseSlugable? = null
        var picture: BaseWithId? = null
        var ownership: Int? = null
        var generation: BaseWithId? = null
        var country: BaseWithId? = null
        var city: BaseWithId? = null
        var region: BaseWithId? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> purchaseYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseYear",
                    "year", reader)
                2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                    "color", reader)
                // Optional: a JSON null and an absent key both leave condition null.
                3 -> condition = nullableIntAdapter.fromJson(reader)
                4 -> vin = nullableStringAdapter.fromJson(reader)
                5 -> issueYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueYear",
                    "year_built", reader)
                6 -> engine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("engine",
                    "type", reader)
                7 -> engineDisplacement = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "engineDisplacement", "cylinder_volume", reader)
                8 -> transmission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transmission",
                    "transmission", reader)
                9 -> horsepower = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horsepower",
                    "horsepower", reader)
                10 -> drivetrain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drivetrain",
                    "drive", reader)
                11 -> licensePlate = nullableStringAdapter.fromJson(reader)
                12 -> model = nullableBaseSlugableAdapter.fromJson(reader)
                // picture is read through the qualified adapter, and any null it returns is kept.
                13 -> picture = nullableBaseWithIdAtSerializeNullsAdapter.fromJson(reader)
                14 -> ownership = nullableIntAdapter.fromJson(reader)
                15 -> generation = nullableBaseWithIdAdapter.fromJson(reader)
                16 -> country = baseWithIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                    "country", reader)
                17 -> city = baseWithIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                18 -> region = baseWithIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                    "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, nested objects or arrays
                    // included, are consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only after the whole object is read, and in argument order. With
        // both "name" and "region" absent, the error for name is the one thrown.
        return LogbookDetailsRequest(name = name ?: throw Util.missingProperty("name", "name", reader),
            purchaseYear = purchaseYear ?: throw Util.missingProperty("purchaseYear", "year", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            condition = condition,
            vin = vin,
            issueYear = issueYear ?: throw Util.missingProperty("issueYear", "year_built", reader),
            engine = engine ?: throw Util.missingProperty("engine", "type", reader),
            engineDisplacement = engineDisplacement ?: throw Util.missingProperty("engineDisplacement",
                "cylinder_volume", reader),
            transmission = transmission ?: throw Util.missingProperty("transmission", "transmission",
                reader),
            horsepower = horsepower ?: throw Util.missingProperty("horsepower", "horsepower", reader),
            drivetrain = drivetrain ?: throw Util.missingProperty("drivetrain", "drive", reader),
            licensePlate = licensePlate,
            model = model,
            picture = picture,
            ownership = ownership,
            generation = generation,
            country = country ?: throw Util.missingProperty("country", "country", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader))
    }

    /**
     * Writes every key, including optional ones whose value is null; whether those nulls appear in
     * the output depends on the writer and on the adapter used for each key.
     */
    override fun toJson(writer: JsonWriter, value: LogbookDetailsRequest?) {
        // The request itself must not be null here; callers needing null support wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("year")
        intAdapter.toJson(writer, value.purchaseYear)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("condition")
        nullableIntAdapter.toJson(writer, value.condition)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.name("year_built")
        intAdapter.toJson(writer, value.issueYear)
        writer.name("type")
        stringAdapter.toJson(writer, value.engine)
        writer.name("cylinder_volume")
        floatAdapter.toJson(writer, value.engineDisplacement)
        writer.name("transmission")
        stringAdapter.toJson(writer, value.transmission)
        writer.name("horsepower")
        intAdapter.toJson(writer, value.horsepower)
        writer.name("drive")
        stringAdapter.toJson(writer, value.drivetrain)
        writer.name("license_plate")
        nullableStringAdapter.toJson(writer, value.licensePlate)
        writer.name("model")
        nullableBaseSlugableAdapter.toJson(writer, value.model)
        writer.name("picture")
        // picture is the only key written through the @SerializeNulls-qualified adapter.
        nullableBaseWithIdAtSerializeNullsAdapter.toJson(writer, value.picture)
        writer.name("ownership")
        nullableIntAdapter.toJson(writer, value.ownership)
        writer.name("generation")
        nullableBaseWithIdAdapter.toJson(writer, value.generation)
        writer.name("country")
        baseWithIdAdapter.toJson(writer, value.country)
        writer.name("city")
        baseWithIdAdapter.toJson(writer, value.city)
        writer.name("region")
        baseWithIdAdapter.toJson(writer, value.region)
        writer.endObject()
    }

    /**
     * Label naming the target type, returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LogbookDetailsRequest" + ")"
    }
}

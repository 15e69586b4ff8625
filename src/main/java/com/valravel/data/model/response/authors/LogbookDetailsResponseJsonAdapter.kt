/*
 * Converts between a logbook entry's JSON object and LogbookDetailsResponse, in both directions,
 * using Moshi's streaming reader and writer. The fields hold one delegate adapter per value type,
 * taken from the Moshi instance, and both fromJson and toJson route each property through the
 * matching delegate. Reading matches each key by its index in a fixed name table and collects
 * values into locals. It then checks the required values before building the object. Writing emits
 * the same snake_case keys in table order.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.common.CityResponse
import com.valravel.data.model.response.handbook.HandbookGenerationResponse
import com.valravel.data.model.response.handbook.HandbookModelResponse
import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.users.CountryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LogbookDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogbookDetailsResponse>() {
  /**
   * Index order matters here. selectName returns the position of the matched key, so "slug" gives
   * 0 and "city" gives 22, and the when branches in fromJson depend on these exact numbers.
   * Several JSON keys differ from the property they fill, such as "year" for purchaseYear,
   * "year_built" for issueYear and "drive" for drivetrain.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug",
      "owner_slug", "name", "year", "color", "condition", "vin", "body_style", "year_built",
      "type", "cylinder_volume", "transmission", "horsepower", "drive", "license_plate",
      "created_at", "updated_at", "model", "picture", "ownership", "generation", "country", "city")

  /**
   * Every required String property uses this adapter, not just slug; a JSON null read through it
   * ends in unexpectedNull in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * Serves name, vin, body_style and license_plate, which accept JSON null and may be absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Built from the primitive int class and shared by year, year_built and horsepower, all of which
   * must be present and non-null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "purchaseYear")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "condition")

  /**
   * Only cylinder_volume uses this; a JSON number such as 1.6 becomes the Float 1.6f in
   * engineDisplacement.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "engineDisplacement")

  /**
   * The five nested-object delegates accept null, so model, picture, generation, country and city
   * are optional in both directions.
   */
  private val nullableHandbookModelResponseAdapter:
      JsonAdapter<HandbookModelResponse?> = moshi.adapter(HandbookModelResponse::class.java,
      emptySet(), "model")

  private val nullableMediaResponseAdapter: JsonAdapter<MediaResponse?> =
      moshi.adapter(MediaResponse::class.java, emptySet(), "picture")

  private val nullableHandbookGenerationResponseAdapter:
      JsonAdapter<HandbookGenerationResponse?> =
      moshi.adapter(HandbookGenerationResponse::class.java, emptySet(), "generation")

  private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
      moshi.adapter(CountryResponse::class.java, emptySet(), "country")

  private val nullableCityResponseAdapter: JsonAdapter<CityResponse?> =
      moshi.adapter(CityResponse::class.java, emptySet(), "city")

  override fun toString(): String = "GeneratedJsonAdapter(" + "LogbookDetailsResponse" + ")"

  /**
   * Expects the reader to sit at the start of a JSON object and leaves it just past that object's
   * end. A missing required key raises missingProperty, an explicit null for a required key raises
   * unexpectedNull, and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): LogbookDetailsResponse {
    // Every slot starts as null, so after the loop a null means the key never appeared, or, for an
    // optional field, that it held null.
    var slug: String? = null
    var ownerSlug: String? = null
    var name: String? = null
    var purchaseYear: Int? = null
    var color: String? = null
    var condition: Int? = null
    var vin: String? = null
    var bodyStyle: String? = null
    var issueYear: Int? = null
    var type: String? = null
    var engineDisplacement: Float? = null
    var transmission: String? = null
    var horsepower: Int? = null
    var drivetrain: String? = null
    var licensePlate: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var model: HandbookModelResponse? = null
    var picture: MediaResponse? = null
    var ownership: Int? = null
    var generation: HandbookGenerationResponse? = null
    var country: CountryResponse? = null
    var city: CityResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one, because each branch just
      // reassigns its local.
      when (reader.selectName(options)) {
        // For a required key, the elvis throws as soon as a null is read, naming both the Kotlin
        // property and the JSON key.
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> ownerSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerSlug",
            "owner_slug", reader)
        // Optional fields take whatever the delegate returns, null included, with no check.
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> purchaseYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseYear",
            "year", reader)
        4 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        5 -> condition = nullableIntAdapter.fromJson(reader)
        6 -> vin = nullableStringAdapter.fromJson(reader)
        7 -> bodyStyle = nullableStringAdapter.fromJson(reader)
        8 -> issueYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueYear",
            "year_built", reader)
        9 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // For example, {"cylinder_volume": 2.0} sets engineDisplacement to 2.0f, while
        // {"cylinder_volume": null} throws naming engineDisplacement and cylinder_volume.
        10 -> engineDisplacement = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("engineDisplacement", "cylinder_volume", reader)
        11 -> transmission = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transmission", "transmission", reader)
        12 -> horsepower = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horsepower",
            "horsepower", reader)
        13 -> drivetrain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drivetrain",
            "drive", reader)
        14 -> licensePlate = nullableStringAdapter.fromJson(reader)
        15 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        16 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        17 -> model = nullableHandbookModelResponseAdapter.fromJson(reader)
        18 -> picture = nullableMediaResponseAdapter.fromJson(reader)
        19 -> ownership = nullableIntAdapter.fromJson(reader)
        20 -> generation = nullableHandbookGenerationResponseAdapter.fromJson(reader)
        21 -> country = nullableCountryResponseAdapter.fromJson(reader)
        22 -> city = nullableCityResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the object is built, so that the reader is left past the closing
    // brace for the next read.
    reader.endObject()
    // A required property that is still null here was absent from the input, so missingProperty is
    // thrown for the first such property in this argument order; optional ones pass through as
    // null.
    return LogbookDetailsResponse(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        ownerSlug = ownerSlug ?: throw Util.missingProperty("ownerSlug", "owner_slug", reader),
        name = name,
        purchaseYear = purchaseYear ?: throw Util.missingProperty("purchaseYear", "year", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        condition = condition,
        vin = vin,
        bodyStyle = bodyStyle,
        issueYear = issueYear ?: throw Util.missingProperty("issueYear", "year_built", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        engineDisplacement = engineDisplacement ?:
            throw Util.missingProperty("engineDisplacement", "cylinder_volume", reader),
        transmission = transmission ?:
            throw Util.missingProperty("transmission", "transmission", reader),
        horsepower = horsepower ?: throw Util.missingProperty("horsepower", "horsepower", reader),
        drivetrain = drivetrain ?: throw Util.missingProperty("drivetrain", "drive", reader),
        licensePlate = licensePlate,
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        model = model,
        picture = picture,
        ownership = ownership,
        generation = generation,
        country = country,
        city = city
    )
  }

  /**
   * Writes all 23 keys under the same snake_case names that fromJson reads, so this adapter can
   * read its own output back.
   */
  override fun toJson(writer: JsonWriter, value_: LogbookDetailsResponse?) {
    // A null top-level value is refused rather than written as JSON null; wrapping the adapter
    // with nullSafe handles that case before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("owner_slug")
    stringAdapter.toJson(writer, value_.ownerSlug)
    writer.name("name")
    // Null properties are still passed to their delegates; whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("year")
    intAdapter.toJson(writer, value_.purchaseYear)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("condition")
    nullableIntAdapter.toJson(writer, value_.condition)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.name("body_style")
    nullableStringAdapter.toJson(writer, value_.bodyStyle)
    writer.name("year_built")
    intAdapter.toJson(writer, value_.issueYear)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cylinder_volume")
    floatAdapter.toJson(writer, value_.engineDisplacement)
    writer.name("transmission")
    stringAdapter.toJson(writer, value_.transmission)
    writer.name("horsepower")
    intAdapter.toJson(writer, value_.horsepower)
    writer.name("drive")
    stringAdapter.toJson(writer, value_.drivetrain)
    writer.name("license_plate")
    nullableStringAdapter.toJson(writer, value_.licensePlate)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("model")
    nullableHandbookModelResponseAdapter.toJson(writer, value_.model)
    writer.name("picture")
    nullableMediaResponseAdapter.toJson(writer, value_.picture)
    writer.name("ownership")
    nullableIntAdapter.toJson(writer, value_.ownership)
    writer.name("generation")
    nullableHandbookGenerationResponseAdapter.toJson(writer, value_.generation)
    writer.name("country")
    nullableCountryResponseAdapter.toJson(writer, value_.country)
    writer.name("city")
    nullableCityResponseAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}

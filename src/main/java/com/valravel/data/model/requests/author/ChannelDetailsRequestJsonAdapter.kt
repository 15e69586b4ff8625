/*
 * Converts ChannelDetailsRequest to and from a JSON object with the keys name, picture and series.
 * The constructor asks the given Moshi for one delegate adapter per property, and fromJson and
 * toJson pass each value to its delegate. Reading fills local variables as keys arrive and builds
 * the request once the object closes. Writing always emits all three names in a fixed order.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelDetailsRequest>() {
    /**
     * The key order here sets the indexes that selectName returns below: 0 is name, 1 is picture
     * and 2 is series.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "picture",
            "series")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    // Qualifiers are read reflectively from this field's annotations.
    @field:SerializeNulls
    private val nullableBaseWithIdAtSerializeNullsAdapter: JsonAdapter<BaseWithId?> =
            moshi.adapter(BaseWithId::class.java,
            Types.getFieldJsonQualifierAnnotations(ChannelDetailsRequestJsonAdapter::class.java,
            "nullableBaseWithIdAtSerializeNullsAdapter"), "picture")

    /**
     * Resolves the adapter for the parameterized List<BaseWithId> type, so each element goes
     * through whatever BaseWithId adapter this Moshi instance provides.
     */
    private val nullableListOfBaseWithIdAdapter: JsonAdapter<List<BaseWithId>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseWithId::class.java),
            emptySet(), "series")

    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetailsRequest)"

    override fun fromJson(reader: JsonReader): ChannelDetailsRequest {
        var name: String? = null
        var picture: BaseWithId? = null
        var series: List<BaseWithId>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its variable null, and a repeated key overwrites
            // the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> picture = nullableBaseWithIdAtSerializeNullsAdapter.fromJson(reader)
                2 -> series = nullableListOfBaseWithIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelDetailsRequest(
                name = name,
                picture = picture,
                series = series
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelDetailsRequest?) {
        // Only a non-null request can be written, so callers that need null support wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("picture")
        nullableBaseWithIdAtSerializeNullsAdapter.toJson(writer, value.picture)
        writer.name("series")
        nullableListOfBaseWithIdAdapter.toJson(writer, value.series)
        writer.endObject()
    }
}

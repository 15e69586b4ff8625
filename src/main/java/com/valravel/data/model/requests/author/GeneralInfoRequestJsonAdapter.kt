/*
 * Converts GeneralInfoRequest to and from a JSON object keyed cover, description and categories,
 * with one Moshi delegate adapter per property. While reading, a bit mask records which keys
 * appeared. The result is then built through the plain constructor, or through Kotlin's
 * default-argument constructor so that absent properties take their declared defaults. That
 * constructor is found by reflection the first time it is needed and kept in constructorRef.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeneralInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "description", "categories")

    // Qualifiers are read reflectively from this field's annotations.
    @field:SerializeNulls
    private val nullableBaseWithIdAtSerializeNullsAdapter: JsonAdapter<BaseWithId?> =
            moshi.adapter(BaseWithId::class.java,
            Types.getFieldJsonQualifierAnnotations(GeneralInfoRequestJsonAdapter::class.java,
            "nullableBaseWithIdAtSerializeNullsAdapter"), "cover")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfBaseSlugableAdapter: JsonAdapter<List<BaseSlugable>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseSlugable::class.java),

                    emptySet(), "categories")

    override fun toString(): String = "GeneratedJsonAdapter(GeneralInfoRequest)"

    override fun fromJson(reader: JsonReader): GeneralInfoRequest {
        var cover: BaseWithId? = null
        var description: String? = null
        var categories: List<BaseSlugable>? = null

        // The mask starts with every bit set, and reading cover, description or categories clears
        // bit 0, 1 or 2, so any bit still set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cover = nullableBaseWithIdAtSerializeNullsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    categories = nullableListOfBaseSlugableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys were read, the mask is 0xfffffff8 with the low three bits cleared. A
        // key given as an explicit JSON null still counts as read and passes null.
        return if (mask0 == 0xfffffff8.toInt()) {
            GeneralInfoRequest(cover, description, categories)
        } else {
            // Otherwise the mask goes to the default-argument constructor, whose set bits select
            // defaults. For example, with only description present the mask is 0xfffffffd, so
            // cover and categories take their null defaults.
            val localConstructor: Constructor<GeneralInfoRequest> = this.constructorRef ?:
                    GeneralInfoRequest::class.java.getDeclaredConstructor(
                    BaseWithId::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            // The trailing null fills the marker parameter that the default-argument constructor
            // signature requires.
            localConstructor.newInstance(cover, description, categories, mask0, null)
        }
    }

    /**
     * Caches the reflective constructor. Concurrent first calls may each do the lookup, and each
     * stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GeneralInfoRequest>? = null
    override fun toJson(writer: JsonWriter, value: GeneralInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        nullableBaseWithIdAtSerializeNullsAdapter.toJson(writer, value.cover)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("categories")
        nullableListOfBaseSlugableAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}

/*
 * Maps BaseSlugable to and from {"slug": ...} and treats slug as required and non-null. Unknown
 * keys are skipped. The String adapter is fetched once in the constructor and reused for every
 * call.
 */
package com.valravel.data.model.requests.base

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class BaseSlugableJsonAdapter(moshi: Moshi) : JsonAdapter<BaseSlugable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): BaseSlugable {
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "slug": null fails here instead of being stored.
                0 -> slug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
            }
        }
        reader.endObject()
        // This covers the case where the key is absent; for example, {"slug":"a","x":1} yields
        // BaseSlugable("a"), while {"x":1} throws.
        return BaseSlugable(slug ?: throw Util.missingProperty("slug", "slug", reader))
    }

    override fun toJson(writer: JsonWriter, value: BaseSlugable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        this.stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseSlugable)"
    }
}

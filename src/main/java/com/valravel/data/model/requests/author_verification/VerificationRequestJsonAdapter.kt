/*
 * Reads and writes a VerificationRequest as a JSON object whose only key, "images", is required.
 * The list adapter is built once from the parameterized type List<BaseWithId>, so Moshi's
 * BaseWithId adapter handles each element. fromJson rejects both an explicit null and a missing
 * key, and ignores any other key.
 */
package com.valravel.data.model.requests.author_verification

import com.valravel.data.model.requests.base.BaseWithId
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter

class VerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    private val listOfBaseWithIdAdapter: JsonAdapter<List<BaseWithId>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseWithId::class.java), emptySet(),
            "images")

    override fun fromJson(reader: JsonReader): VerificationRequest {
        var images: List<BaseWithId>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "images": null throws at once; the error names the property and the
                // reader's current path.
                0 -> images = this.listOfBaseWithIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()
        // images is still null here only if the key never appeared, for example {"other": 1},
        // which is reported as a missing property.
        return VerificationRequest(
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerificationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        this.listOfBaseWithIdAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerificationRequest)"
    }
}

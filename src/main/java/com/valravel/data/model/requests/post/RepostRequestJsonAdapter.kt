/*
 * Reads and writes RepostRequest as a JSON object with optional "body" and "author" strings, both
 * handled by one nullable String adapter. fromJson records in a bitmask whether "body" appeared.
 * It then builds the object with the ordinary constructor, or, when body must take its default,
 * with Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson always emits both keys in a fixed order.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RepostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepostRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "author")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * Cached defaults constructor, filled on first use; volatile so that a value stored by one
     * thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RepostRequest>? = null

    override fun fromJson(reader: JsonReader): RepostRequest {
        var body: String? = null
        var author: String? = null
        // All bits start set, and only bit 0, for body, is ever cleared. For example,
        // {"author":"a"} leaves the mask at -1 and takes the reflective path, while {"body":null}
        // gives 0xFFFFFFFE and uses the direct constructor with body null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> author = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Bits still set in the mask mark properties that fall back to their default values
        if (mask == 0xFFFFFFFE.toInt()) {
            return RepostRequest(
                body = body,
                author = author
            )
        } else {
            val localConstructor: Constructor<RepostRequest> = this.constructorRef ?: RepostRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(body, author, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RepostRequest?) {
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RepostRequest)"
    }
}

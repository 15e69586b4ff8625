/*
 * Converts TokenRequest to and from a JSON object with "token" and "type" keys. fromJson streams
 * the keys, records in a bit mask whether "type" arrived, and picks a constructor from that mask.
 * toJson writes both fields in a fixed order.
 */
package com.valravel.data.model.requests.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRequest>() {

    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TokenRequest)"

    /**
     * selectName returns a key's index in this list, so branches 0 and 1 below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TokenRequest {
        reader.beginObject()
        var token: String? = null
        var type: String? = null
        // With every bit set, each parameter still wants its default; clearing bit 1 marks "type"
        // as supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"a","type":"ios"} leaves mask0 at 0xFFFFFFFD and takes the direct
        // call. {"token":"a"} keeps mask0 at -1, so the reflective constructor receives the mask
        // and Kotlin fills type with "android".
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            TokenRequest(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                type = type as String
            )
        } else {
            val constructorRef = this.constructorRef
                ?: TokenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(token ?: throw Util.missingProperty("token", "token", reader),
                type,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

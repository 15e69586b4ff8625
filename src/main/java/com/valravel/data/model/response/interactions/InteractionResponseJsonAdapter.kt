/*
 * Converts between JSON objects and InteractionResponse using Moshi. fromJson walks the object's
 * names once, matches each against options by index and hands the value to the matching field
 * adapter. It builds the response only after the object is closed, so required fields are checked
 * once, at the end. toJson writes the same seven JSON names back in a fixed order. The field
 * adapters are fetched from the Moshi instance at construction and reused on every call.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.authors.AuthorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InteractionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InteractionResponse>() {

    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson. Three JSON names differ from their property names: sub_message, event_target
     * and created_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type",
        "message", "sub_message",
        "author",
        "event_target",
        "created_at"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * One String adapter serves type, message and createdAt, because none of them carries
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subMessage")
    private val authorResponseAdapter: JsonAdapter<AuthorResponse> = moshi.adapter(AuthorResponse::class.java, emptySet(), "author")
    private val nullableInteractionTargetResponseAdapter:
            JsonAdapter<InteractionTargetResponse?> =
        moshi.adapter(InteractionTargetResponse::class.java, emptySet(), "target")

    override fun fromJson(reader: JsonReader): InteractionResponse {
        // Each field starts as null to mean not seen yet; if a key appears twice, the later value
        // overwrites the earlier one.
        var id: Int? = null
        var type: String? = null
        var message: String? = null
        var subMessage: String? = null
        var author: AuthorResponse? = null
        var target: InteractionTargetResponse? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that is present with an explicit JSON null fails here at once,
                // and the error reports both the property name and the JSON name.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                2 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                // Both sub_message and event_target accept null or absence, and either leaves the
                // property null. For example, an object with only id, type, message, author and
                // created_at yields subMessage = null and target = null.
                3 -> subMessage = nullableStringAdapter.fromJson(reader)
                4 -> author =
                    authorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author",
                        "author",
                        reader
                    )
                5 -> target = nullableInteractionTargetResponseAdapter.fromJson(reader)
                6 -> createdAt =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
            }
        }
        reader.endObject()
        // Absent required keys are detected only here, after the loop. Because arguments are
        // evaluated in the order written, the error names the first missing one in this order (id
        // before type, and so on).
        return InteractionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            subMessage = subMessage,
            author = author ?: throw Util.missingProperty("author", "author", reader),
            target = target,
            createdAt = createdAt ?: throw Util.missingProperty(
                "createdAt",
                "created_at",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InteractionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("sub_message")
        nullableStringAdapter.toJson(writer, value.subMessage)
        writer.name("author")
        authorResponseAdapter.toJson(writer, value.author)
        writer.name("event_target")
        nullableInteractionTargetResponseAdapter.toJson(writer, value.target)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InteractionResponse)"
}

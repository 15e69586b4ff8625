/*
 * Moshi adapter that turns a JSON object into InAppNotificationResponse and back. Reading walks
 * the keys once and matches each against a fixed name list. Strings go through one shared String
 * adapter and the flag through a Boolean adapter, and the object is built only after the closing
 * brace. All six fields are required and non-null: a JSON null throws at once, and an absent key
 * throws after the object ends. Writing always emits all six keys in one fixed order.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppNotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InAppNotificationResponse>(){
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 5 must
     * follow this order; for example, is_promotional yields 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
        "start_date", "end_date", "link", "type", "is_promotional")

    /**
     * A single String adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPromotional")

    override fun fromJson(reader: JsonReader): InAppNotificationResponse {
        reader.beginObject()
        // Each local stays null until its key is read; if a key appears twice, the later value
        // wins.
        var text: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var link: String? = null
        var type: String? = null
        var isPromotional: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options list are skipped, name and value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // A JSON null for text is rejected here, and the error names both the property
                    // and the JSON key.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                1 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "start_date", reader)
                    }
                }

                2 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "end_date", reader)
                    }
                }

                3 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }

                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                5 -> {
                    isPromotional = booleanAdapter.fromJson(reader)
                    if (isPromotional == null) {
                        throw Util.unexpectedNull("isPromotional", "is_promotional", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Any local still null means its key was absent, so a missing-property error is thrown for
        // the first such field in argument order.
        return InAppNotificationResponse(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            isPromotional = isPromotional ?: throw Util.missingProperty("isPromotional", "is_promotional", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InAppNotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order whatever order they were read in, using the same
        // JSON names the reader expects.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("is_promotional")
        booleanAdapter.toJson(writer, value.isPromotional)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppNotificationResponse)"
}

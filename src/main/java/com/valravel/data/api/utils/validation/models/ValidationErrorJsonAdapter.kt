/*
 * Converts ValidationError to and from a JSON object holding a string message and an errors object
 * whose values are arrays of ErrorInfo. fromJson scans names through options. It hands message to
 * a string adapter and errors to a map adapter that Moshi builds for Map<String, List<ErrorInfo>>.
 * That map adapter needs an ErrorInfo adapter for each element. Both keys are required and neither
 * may be null, while unknown keys are skipped. toJson writes message, then errors.
 */
package com.valravel.data.api.utils.validation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationError>() {
    val options: JsonReader.Options = JsonReader.Options.of("message", "errors")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * The nested parameterized type lets Moshi compose the map, list and ErrorInfo adapters; an
     * empty errors object gives an empty map, which passes the null checks.
     */
    val mapOfStringListOfErrorInfoAdapter: JsonAdapter<Map<String, List<ErrorInfo>>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java,
                    ErrorInfo::class.java)), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ValidationError {
        var message: String? = null
        var errors: Map<String, List<ErrorInfo>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                1 -> {
                    errors = this.mapOfStringListOfErrorInfoAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        // This check runs after endObject, so key order in the JSON does not matter; a missing
        // errors key throws missingProperty even when message was read.
        if (errors == null) {
            throw Util.missingProperty("errors", "errors", reader)
        }

        return ValidationError(message, errors)
    }

    override fun toJson(writer: JsonWriter, value: ValidationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("errors")
        this.mapOfStringListOfErrorInfoAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidationError)"
}

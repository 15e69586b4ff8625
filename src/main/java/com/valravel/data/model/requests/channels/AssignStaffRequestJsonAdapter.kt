/*
 * Reads and writes AssignStaffRequest as a JSON object with one key, users, which holds an array
 * of strings. fromJson scans the keys in any order, skips unknown ones, and builds the request
 * only after the object closes. toJson always writes the users key. A null or absent users array
 * raises a JsonDataException.
 */
package com.valravel.data.model.requests.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssignStaffRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AssignStaffRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): AssignStaffRequest {
        var users: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If users appears twice, the later array replaces the earlier one, since each
                // match simply reassigns the local.
                0 -> users = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssignStaffRequest(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssignStaffRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfStringAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignStaffRequest)"
}

/*
 * Converts the handbook vehicle-properties JSON object to a HandbookVehiclePropsResponse and back
 * through Moshi. Construction builds a name table and one list adapter that all seven fields
 * share. fromJson reads the object's keys in any order, matches each against that table by index
 * and fills a local slot. It then checks that every slot was set before it calls the constructor.
 * toJson writes the seven keys in a fixed order through the same list adapter. Most JSON keys
 * differ from the Kotlin names: for example, conditions is read from condition and engineTypes
 * from type.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class HandbookVehiclePropsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HandbookVehiclePropsResponse>() {
    /**
     * Index i in this table selects case i in fromJson, so the order of names in init must match
     * the when branches, from color at 0 to ownership at 6.
     */
    val options: JsonReader.Options
    /**
     * One adapter for List<VehiclePropertyResponse> serves all seven fields, because every field
     * has that same element type.
     */
    val listOfVehiclePropertyResponseAdapter: JsonAdapter<List<VehiclePropertyResponse>>

    override fun fromJson(reader: JsonReader): HandbookVehiclePropsResponse {
        reader.beginObject()
        // Each slot stays null until its key is read, so a null after the loop means the key never
        // appeared. A repeated key overwrites the earlier value.
        var color: List<VehiclePropertyResponse>? = null
        var conditions: List<VehiclePropertyResponse>? = null
        var engineTypes: List<VehiclePropertyResponse>? = null
        var bodyStyles: List<VehiclePropertyResponse>? = null
        var drivetrainTypes: List<VehiclePropertyResponse>? = null
        var transmissions: List<VehiclePropertyResponse>? = null
        var ownershipTypes: List<VehiclePropertyResponse>? = null
        while (reader.hasNext()) {
            // selectName returns the position of the current key in options, or -1 when the key is
            // not listed.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    color = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    // A key that is present with an explicit JSON null is rejected here, and the
                    // error names both the Kotlin name and the JSON name. This happens before the
                    // missing-key checks after the loop.
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                1 -> {
                    conditions = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (conditions == null) {
                        throw Util.unexpectedNull("conditions", "condition", reader)
                    }
                }
                2 -> {
                    engineTypes = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (engineTypes == null) {
                        throw Util.unexpectedNull("engineTypes", "type", reader)
                    }
                }
                3 -> {
                    bodyStyles = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (bodyStyles == null) {
                        throw Util.unexpectedNull("bodyStyles", "body_style", reader)
                    }
                }
                4 -> {
                    drivetrainTypes = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (drivetrainTypes == null) {
                        throw Util.unexpectedNull("drivetrainTypes", "drive", reader)
                    }
                }
                5 -> {
                    transmissions = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (transmissions == null) {
                        throw Util.unexpectedNull("transmissions", "transmission", reader)
                    }
                }
                6 -> {
                    ownershipTypes = listOfVehiclePropertyResponseAdapter.fromJson(reader)
                    if (ownershipTypes == null) {
                        throw Util.unexpectedNull("ownershipTypes", "ownership", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, but missing ones are reported in this fixed order. An
        // object lacking both condition and drive therefore fails naming only conditions.
        if (color == null) {
            throw Util.missingProperty("color", "color", reader)
        } else if (conditions == null) {
            throw Util.missingProperty("conditions", "condition", reader)
        } else if (engineTypes == null) {
            throw Util.missingProperty("engineTypes", "type", reader)
        } else if (bodyStyles == null) {
            throw Util.missingProperty("bodyStyles", "body_style", reader)
        } else if (drivetrainTypes == null) {
            throw Util.missingProperty("drivetrainTypes", "drive", reader)
        } else if (transmissions == null) {
            throw Util.missingProperty("transmissions", "transmission", reader)
        } else {
            if (ownershipTypes != null) {
                return HandbookVehiclePropsResponse(color, conditions, engineTypes, bodyStyles, drivetrainTypes, transmissions, ownershipTypes)
            }
            throw Util.missingProperty("ownershipTypes", "ownership", reader)
        }
    }

    /**
     * A null value throws instead of being written as a JSON null; a caller that needs nulls uses
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: HandbookVehiclePropsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Keys are written in the same order and with the same JSON names as options, so
            // fromJson can read this output back.
            writer.name("color")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.color)
            writer.name("condition")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.conditions)
            writer.name("type")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.engineTypes)
            writer.name("body_style")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.bodyStyles)
            writer.name("drive")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.drivetrainTypes)
            writer.name("transmission")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.transmissions)
            writer.name("ownership")
            listOfVehiclePropertyResponseAdapter.toJson(writer, value_.ownershipTypes)
            writer.endObject()
            return
        }
    }

    /**
     * The label is fixed; the builder capacity is only an initial size hint.
     */
    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(HandbookVehiclePropsResponse)")
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of("color", "condition", "type", "body_style", "drive", "transmission", "ownership")
        // The trailing "color" only names the field in Moshi's error messages if the list adapter
        // cannot be created.
        listOfVehiclePropertyResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, VehiclePropertyResponse::class.java),
            emptySet(), "color")
    }
}

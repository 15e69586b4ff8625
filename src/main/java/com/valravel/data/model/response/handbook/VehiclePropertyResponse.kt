/*
 * Holds one label/value pair of strings read from JSON, and bases equality and hashing on both
 * strings.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class VehiclePropertyResponse(label: String, value: String) {
    val label: String

    val value: String

    override fun toString(): String {
        val sb = StringBuilder(37)
        sb.append("VehiclePropertyResponse(label=")
        sb.append(label)
        sb.append(", value=")
        sb.append(value)
        sb.append(")")
        return sb.toString()
    }

    override fun hashCode(): Int {
        // For label "a" and value "b" the result is 97 * 31 + 98 = 3105. The product wraps on
        // overflow, like any Int arithmetic.
        return label.hashCode() * 31 + value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VehiclePropertyResponse) {
            return (label == other.label && value == other.value)
        }
        return false
    }

    init {
        this.label = label
        this.value = value
    }
}

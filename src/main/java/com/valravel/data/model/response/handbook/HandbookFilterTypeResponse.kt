/*
 * One feed filter option: a required label and value, plus an optional default flag.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookFilterTypeResponse(
    @JvmField val label: String,
    @JvmField val value: String,
    val default: Boolean?,
)

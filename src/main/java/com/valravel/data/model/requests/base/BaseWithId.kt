/*
 * Holds one Int id, read and written as a one-key JSON object.
 */
package com.valravel.data.model.requests.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseWithId (val id: Int)

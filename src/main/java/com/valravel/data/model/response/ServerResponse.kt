/*
 * Wraps a response payload of any type T in a single data field.
 */
package com.valravel.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerResponse<T: Any?> (
    val data: T
)

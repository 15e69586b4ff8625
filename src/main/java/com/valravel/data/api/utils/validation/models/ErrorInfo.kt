/*
 * Holds one error's message and code, both required non-null strings.
 */
package com.valravel.data.api.utils.validation.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorInfo(val message: String, val code: String)

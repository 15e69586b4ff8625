/*
 * Pairs a top-level message with lists of ErrorInfo keyed by string.
 */
package com.valravel.data.api.utils.validation.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidationError(
        val message: String,
        val errors: Map<String, List<ErrorInfo>>
)

/*
 * Holds a suggested query together with its date, which is also stored as a plain string.
 */
package com.valravel.domain.model.suggestions

import java.io.Serializable

data class Suggestion(
    val query: String,
    val date: String
) : Serializable

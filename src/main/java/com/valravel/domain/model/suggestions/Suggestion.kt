package com.valravel.domain.model.suggestions

import java.io.Serializable

/**
 * The date stays a plain string, so ordering by it compares text.
 */
data class Suggestion(
    @JvmField val query: String,
    @JvmField val date: String
) : Serializable

/*
 * Pairs a button's label with its URL as one serializable value.
 */
package com.valravel.domain.model.settings.rewards

import java.io.Serializable

data class ButtonInfo(
    val text: String,
    val url: String,
) : Serializable {
}

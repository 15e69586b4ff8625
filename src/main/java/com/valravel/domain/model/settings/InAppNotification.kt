/*
 * Holds one in-app notice: its text, link, type and promotional flag, with start and end dates
 * kept as unparsed strings.
 */
package com.valravel.domain.model.settings

import java.io.Serializable

data class InAppNotification(
    val text: String,
    val startDate: String,
    val endDate: String,
    val link: String,
    val type: String,
    val isPromotional: Boolean
) : Serializable{
}

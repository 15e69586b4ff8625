package com.valravel.domain.model.settings

import java.io.Serializable

/**
 * Start and end dates are kept as raw strings and never parsed here.
 */
data class InAppNotification(
    @JvmField val text: String,
    @JvmField val startDate: String,
    @JvmField val endDate: String,
    @JvmField val link: String,
    @JvmField val type: String,
    @JvmField val isPromotional: Boolean
) : Serializable{
}

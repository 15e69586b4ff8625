package com.valravel.domain.model.settings.rewards

import java.io.Serializable

/**
 * Both label and target URL are required; neither can be null.
 */
data class ButtonInfo(
    @JvmField val text: String,
    @JvmField val url: String,
) : Serializable {
}

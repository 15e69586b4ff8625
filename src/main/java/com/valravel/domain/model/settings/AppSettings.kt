/*
 * Wraps the rewards settings as the app-wide settings object, serializable as one value.
 */
package com.valravel.domain.model.settings

import com.valravel.domain.model.settings.rewards.RewardsSettings
import java.io.Serializable

data class AppSettings(
    val rewardsSettings: RewardsSettings,
) : Serializable

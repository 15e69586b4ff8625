/*
 * Maps each theme choice to its hint string resource and to an AppCompatDelegate night-mode
 * constant, which setDefaultNightMode accepts as value.
 */
package com.valravel.motority.ui.utils.enums

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.valravel.motority.R

enum class ThemeMode(
    @StringRes val nameRes: Int,
    val value: Int
) {
    NIGHT(R.string.hint_theme_night, AppCompatDelegate.MODE_NIGHT_YES),
    DAY(R.string.hint_theme_day, AppCompatDelegate.MODE_NIGHT_NO),
    SYSTEM(R.string.hint_theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),

    ;

    companion object {
    }

}

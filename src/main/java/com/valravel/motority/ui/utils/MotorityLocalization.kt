/*
 * Pairs each supported language code with its display label.
 */
package com.valravel.motority.ui.utils

enum class MotorityLocalization(@JvmField val code: String, val label: String) {
    ENGLISH("en", "English"),
    ITALIAN("it", "Italian");

    companion object {
    }
}

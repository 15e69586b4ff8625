/*
 * Predicate object that reports whether a string holds any non-whitespace character.
 */
package com.valravel.motority.ui.adapter.logbook

object NotBlankString : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isNotBlank()
    }
}

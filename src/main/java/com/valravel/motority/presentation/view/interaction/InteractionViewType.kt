/*
 * Two-constant enum, SELF and FOLLOWING, with no fields or behavior.
 */
package com.valravel.motority.presentation.view.interaction

enum class InteractionViewType {
    SELF,
    FOLLOWING
}

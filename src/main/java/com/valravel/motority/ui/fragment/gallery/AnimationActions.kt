/*
 * Two toolbar visibility requests that gallery pages send back.
 */
package com.valravel.motority.ui.fragment.gallery

enum class AnimationActions {
    HIDE,
    SHOW
}

/*
 * While enabled, this callback consumes each back press and does nothing with it.
 */
package com.valravel.motority.ui.fragment.onboarding

import androidx.activity.OnBackPressedCallback

class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // swallows the back press
    }
}

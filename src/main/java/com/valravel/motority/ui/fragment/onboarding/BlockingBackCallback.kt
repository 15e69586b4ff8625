package com.valravel.motority.ui.fragment.onboarding

import androidx.activity.OnBackPressedCallback

// Consumes back presses so the user cannot leave this screen with the back button.
class BlockingBackCallback(isEnabled: Boolean = true) : OnBackPressedCallback(isEnabled) {
    /**
     * Left empty on purpose, because doing nothing here is what swallows the press.
     */
    override fun handleOnBackPressed() {
    }
}

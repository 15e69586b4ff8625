package app.ui.core.screens.main

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Start screen arguments: showSkip (key "use_skip_button") shows the skip button instead of close;
 * it is false when absent.
 */
data class StartFragmentArgs(val showSkip: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("use_skip_button", showSkip) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs {
            bundle.setClassLoader(StartFragmentArgs::class.java.classLoader)
            return StartFragmentArgs(bundle.getBoolean("use_skip_button", false))
        }
    }
}

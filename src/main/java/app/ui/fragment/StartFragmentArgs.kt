package app.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the start screen: whether it shows skip (true) or close, under "use_skip_button". */
data class StartFragmentArgs(
    val useSkipButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs =
            StartFragmentArgs(bundle.getBoolean("use_skip_button"))
    }
}

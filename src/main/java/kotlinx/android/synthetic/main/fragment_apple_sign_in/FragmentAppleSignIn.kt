package kotlinx.android.synthetic.main.fragment_apple_sign_in

import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_apple_sign_in.xml, as the kotlin-android-extensions plugin made them.
val Fragment.pbLoading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pbLoading)!!
val Fragment.wvLogin: WebView get() = requireView().findViewById<WebView>(R.id.wvLogin)!!

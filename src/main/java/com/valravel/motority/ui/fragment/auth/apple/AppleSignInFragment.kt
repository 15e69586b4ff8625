/*
 * Loads Apple's authorization page in a WebView and, once the WebView reaches the backend redirect
 * page, reads the authorization code out of that page's HTML. The code is posted back as a
 * fragment result and the fragment pops itself off the back stack. The three pieces connect
 * through shared state. handleRedirectUrl sets redirectPageLoaded and, on the redirect page,
 * injects script that hands the document HTML to the HtmlTokenParser bridge. The bridge callback
 * only forwards a code while that flag is true, so a code is delivered only after
 * handleRedirectUrl has seen a URL that starts with the redirect address.
 */
package com.valravel.motority.ui.fragment.auth.apple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.auth.apple.AppleSignInWebViewClient
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show
import app.web.tokens.HtmlTokenParser
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import kotlinx.android.synthetic.main.fragment_apple_sign_in.*
import java.util.UUID

class AppleSignInFragment : BaseFragment() {

    // Random state value sent with the authorization request.
    private val state = UUID.randomUUID().toString()

    // Set while the WebView shows the backend redirect page.
    @Volatile
    private var redirectPageLoaded = false

    // Apple authorization URL that redirects back to the backend.
    private val appleSignInUrl by lazy {
        "https://appleid.apple.com/auth/authorize" +
                "?response_type=code%20id_token" +
                "&v=1.1.6" +
                "&response_mode=form_post" +
                "&client_id=YOUR_APPLE_SERVICES_ID" +
                "&scope=name%20email" +
                "&state=${state}" +
                "&redirect_uri=https://backend.example/api/apple"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_apple_sign_in, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript must be enabled, because both the bridge and the javascript: URL injected in
        // handleRedirectUrl depend on it.
        with(wvLogin.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }

        wvLogin.webViewClient =
            AppleSignInWebViewClient(this)

        // Calls made from page script into this object arrive on a WebView thread rather than the
        // main thread. That is why the flag is volatile and the result is posted back to the view
        // before navigating.
        val jsBridge = HtmlTokenParser { code ->
            if (redirectPageLoaded) {
                view.post { onCodeReceived(code) }
            }
        }

        // Clears any object already registered under this name before the bridge is registered
        // again.
        wvLogin
            .removeJavascriptInterface("AppleAuthBridge")
        wvLogin
            .addJavascriptInterface(
                jsBridge,
                "AppleAuthBridge"
            )

        // Reading appleSignInUrl builds it lazily, so the random state is fixed once per fragment
        // instance.
        wvLogin?.loadUrl(appleSignInUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showLoading() {
        wvLogin?.visibility = View.INVISIBLE
        pbLoading?.show()
    }

    fun handleRedirectUrl(url: String) {
        val redirectUrl = "https://backend.example/api/apple"

        // Any URL outside the redirect address resets the flag to false, which stops the bridge
        // from delivering a code.
        redirectPageLoaded = url.startsWith(redirectUrl)

        if (redirectPageLoaded) {
            // Trying to get access token from HTML response:
            wvLogin
                ?.loadUrl("javascript:window.AppleAuthBridge.parseAccessToken('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
        } else {
            // Reverses showLoading for ordinary pages so the user can interact with the sign-in
            // form.
            pbLoading?.hide()
            wvLogin?.show()
        }
    }

    private fun onCodeReceived(code: String) {
        // The listener must use this exact request key and read the code under the same bundle
        // key.
        setFragmentResult(
            "com.valravel.motority.ui.fragment.auth.apple.key.APPLE_CODE_KEY",
            bundleOf("com.valravel.motority.ui.fragment.auth.apple.result.EXTRA_APPLE_CODE" to code)
        )
        findNavController().popBackStack()
    }
}

package com.valravel.motority.ui.fragment.auth

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.ids.ViewIds
import app.ui.auth.NavigateUpClickListener
import com.valravel.motority.ui.utils.hide
import app.util.ViewUtils.hideKeyboard
import com.valravel.motority.ui.utils.setVisible
import com.google.android.material.snackbar.Snackbar
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.base.main.BaseFragment

abstract class BaseAuthFragment : BaseFragment() {

    /**
     * Every layout using this must contain containerFooter, which anchors the snackbar. The
     * background is tinted with colorRes, resolved through the snackbar's context.
     */
    fun showSnackbar(@StringRes messageRes: Int,
                     @ColorRes colorRes: Int = R.color.colorButtonPrimary) {

        val snackbar = Snackbar.make(requireView().findViewById(
                ViewIds.containerFooter), messageRes, Snackbar.LENGTH_LONG)

        val color = ContextCompat.getColor(snackbar.context, colorRes)

        snackbar.view.backgroundTintList = ColorStateList.valueOf(color)

        snackbar.show()

        hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(ViewIds.ibBack)?.setOnClickListener(
                NavigateUpClickListener(this))

        if (requireView().findViewById<TextView>(ViewIds.tvCopyright) != null) {
            setHtmlText(requireView().findViewById(ViewIds.tvCopyright), R.string.hint_auth_copyright)
        }

        if (requireView().findViewById<TextView>(ViewIds.tvPrivacyPolicy) != null) {
            setHtmlText(requireView().findViewById(ViewIds.tvPrivacyPolicy), R.string.hint_auth_privacy_policy)
        }
    }

    fun setHtmlText(view: TextView, @StringRes textRes: Int) {
        // The two-argument fromHtml exists from API 24. Older devices use the deprecated
        // one-argument form, which parses in the same legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(getString(textRes), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            view.text = Html.fromHtml(getString(textRes))
        }
        // Lets links in the parsed HTML respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showNetworkError() {
        if (requireView().findViewById<FrameLayout>(ViewIds.containerLoading).isVisible) {
            showSnackbar(R.string.error_network_message)
        }
    }

    /**
     * Hiding the overlay also suppresses later network and unknown-error snackbars, which show
     * only while it is visible.
     */
    override fun showError(message: String) {
        requireView().findViewById<FrameLayout>(ViewIds.containerLoading).hide()
    }

    fun showLoading() {
        requireView().findViewById<FrameLayout>(ViewIds.containerLoading).setVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package com.valravel.motority.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import java.io.ByteArrayOutputStream

// View helpers the screens call as extensions.

fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.visible() = show()

fun View.gone() = hide()

fun View.showView() = show()

fun View.hideView() = hide()

fun View.setVisible(visible: Boolean = true) = if (visible) show() else hide()

/** Hides the soft keyboard from the activity's focused view, if any. */
fun Activity?.hideKeyboard() {
    val view = this?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** The whole string as one link (link colour, no underline) calling onClick. */
@Suppress("UNUSED_PARAMETER")
fun String.makeClickable(context: Context, onClick: () -> Unit): SpannableString =
    SpannableString(this).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

fun TextView.setHtmlText(@StringRes textRes: Int) {
    text = HtmlCompat.fromHtml(context.getString(textRes), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** The drawable as JPEG bytes. */
fun Drawable.drawableToBytes(): ByteArray? {
    val bitmap: Bitmap = toBitmap()
    return ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        it.toByteArray()
    }
}

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

/** Opens the link in an app that can view it; does nothing when none can. */
fun Context.openUrl(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: ActivityNotFoundException) {
    }
}

/** Shares the text through the system chooser titled titleRes. */
fun Context.shareText(text: String?, @StringRes titleRes: Int) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, getString(titleRes)))
}

package com.valravel.motority.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import app.logbook.LogbookFragmentArgs
import app.navigation.profile.ProfileFragmentArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.channels.ChannelFragment
import com.valravel.motority.ui.fragment.logbook.LogbookFragment
import com.valravel.motority.ui.fragment.profile.ProfileFragment
import ui.channel.navigation.ChannelArgs
import kotlin.reflect.KClass
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import java.io.ByteArrayOutputStream

/** The app's view helpers: visibility, dp, links, keyboard, author navigation. */

fun View.visible(visible: Boolean = true) = setVisible(visible)

fun View.gone() {
    visibility = View.GONE
}

fun View.setGone() = gone()

fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows a hidden view with a short fade-in; a visible view stays as it is. */
fun View.fadeInVisible() {
    if (visibility == View.VISIBLE) return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200).start()
}

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** This text as one clickable span that runs onClick. */
fun String.clickableText(context: Context, onClick: () -> Unit): SpannableString =
    SpannableString(this).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

fun Activity?.hideKeyboard() {
    val focus = this?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(focus.windowToken, 0)
}

/** Opens the author's page by its type; onNavigate gets the screen class opened. */
fun NavController.navigateToAuthor(author: Author, onNavigate: ((KClass<*>) -> Unit)? = null) {
    when (author.type) {
        PosterType.USER -> {
            onNavigate?.invoke(ProfileFragment::class)
            navigate(R.id.user_profile_fragment, ProfileFragmentArgs(author.slug).toBundle())
        }
        PosterType.CHANNEL -> {
            onNavigate?.invoke(ChannelFragment::class)
            navigate(R.id.ChannelFragment, ChannelArgs(author.slug).toBundle())
        }
        PosterType.LOGBOOK -> {
            onNavigate?.invoke(LogbookFragment::class)
            navigate(R.id.logbookFragment, LogbookFragmentArgs(author.slug).toBundle())
        }
    }
}

fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.showView() = show()

fun View.hideView() = hide()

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

fun Context.openUrl(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (ex: ActivityNotFoundException) {
    }
}

fun Context.shareText(text: String?, @StringRes titleRes: Int) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, getString(titleRes)))
}

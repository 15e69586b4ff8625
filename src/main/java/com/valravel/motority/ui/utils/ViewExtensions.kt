package com.valravel.motority.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.logbook.LogbookFragmentArgs
import app.navigation.settings.SelectCategoryFragment
import app.navigation.settings.SelectVehicleTypeFragment
import app.navigation.profile.ProfileFragmentArgs
import app.util.ViewUtils
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.channels.ChannelFragment
import com.valravel.motority.ui.fragment.logbook.LogbookFragment
import com.valravel.motority.ui.fragment.profile.ProfileFragment
import ui.channel.navigation.ChannelArgs
import java.io.File
import kotlin.reflect.KClass
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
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

fun View.show() = setVisible()

fun View.hide() = gone()

/** Grows the view from nothing to height; endAction runs at the end. */
fun View.expand(duration: Int, height: Int, endAction: () -> Unit) =
    ViewUtils.expandAnimated(this, duration, height, endAction)

/** Shrinks the view to nothing, then hides it; endAction runs at the end. */
fun View.collapse(duration: Int, endAction: () -> Unit) = ViewUtils.collapseAnimated(this, duration, endAction)

/** Shows the drawable resource, or hides the view when there is none. */
fun ImageView.setGoneIfNullRes(@DrawableRes resId: Int?) {
    if (resId == null) gone() else {
        setImageResource(resId)
        setVisible()
    }
}

fun Long.sizeInMb(): Double = ViewUtils.toMegabytes(this)

fun Long.formatSize(): String = ViewUtils.formatSize(this)

fun Drawable.drawableToBytes(): ByteArray? = ViewUtils.toBytes(this)

fun Context.shareText(text: String, titleRes: Int) = ViewUtils.share(this, text, titleRes)

fun Fragment.hasPermission(permission: String): Boolean = ViewUtils.hasPermission(this, permission)

/** A new empty file in the cache for a cropped image, named by prefix. */
fun Context.createImageUri(prefix: String): Uri = Uri.fromFile(File.createTempFile(prefix, ".jpg", cacheDir))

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


/** Shows the vehicle type picker over this screen; onItemClick gets the chosen type. */
fun Fragment.navigateToVehicleTypeSelectDialog(onItemClick: (VehicleType) -> Unit) {
    SelectVehicleTypeFragment().apply {
        hintResId = R.string.hint_choose_vehicle_type
        onVehicleTypeSelected = onItemClick
    }.show(childFragmentManager, null)
}

/** Shows the page category picker over this screen; onItemClick gets the chosen category. */
fun Fragment.navigateToHandbookCategorySelectDialog(onItemClick: (HandbookCategory) -> Unit) {
    SelectCategoryFragment().apply {
        target = AuthorMakeTarget.CHANNEL
        hintResId = R.string.hint_choose_page_category
        onCategorySelected = onItemClick
    }.show(childFragmentManager, null)
}

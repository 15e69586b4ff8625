/*
 * A click handler for one matched link: invoking it passes the match's text and the held context
 * to openLink; invoke reads no other field.
 */
package com.valravel.motority.ui.utils.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.valravel.motority.ui.utils.openLink
import kotlin.jvm.internal.Ref

class MakeLinksSpannableLambda(
    val matchResult: MatchResult,
    val sequence: CharSequence,
    val builder: SpannableStringBuilder,
    val startIndex: Ref.IntRef,
    val maxLinkLength: Int,
    val context: Context,
    val color: Int?
) : (View) -> Unit {
    override fun invoke(v: View) {
        openLink(context, matchResult.value)
    }
}

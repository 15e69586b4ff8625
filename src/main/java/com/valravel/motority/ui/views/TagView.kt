/*
 * A chip showing a name and an optional counter, both settable from XML or code. A count of -1
 * hides the counter, and any other value is shown.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids.ViewIds
import com.valravel.motority.R
import com.valravel.motority.ui.utils.setGone
import com.valravel.motority.ui.utils.setVisible

class TagView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var text: String? = null
        set(value) {
            field = value

            findViewById<TextView>(ViewIds.tvName).text = value
        }

    /**
     * -1 is the only value that hides the counter, so 0 and other negatives are displayed.
     */
    var count: Int = -1
        set(value) {
            field = value

            if (value != -1) {
                findViewById<TextView>(ViewIds.tvCounter).setVisible()
                findViewById<TextView>(ViewIds.tvCounter).text = value.toString()
            } else {
                findViewById<TextView>(ViewIds.tvCounter).setGone()
            }
        }

    init {
        ViewGroup.inflate(context, R.layout.layout_tag, this)

        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.TagView,
            0,
            0
        )

        text = styledAttrs.getText(0)?.toString()

        // A missing attribute gives -1, so the counter starts hidden.
        count = styledAttrs.getInt(1, -1)

        styledAttrs.recycle()
    }
}

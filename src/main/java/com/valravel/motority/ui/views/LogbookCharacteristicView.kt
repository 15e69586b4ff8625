/*
 * A labelled icon row inflated from layout_logbook_details. Its label comes from the first
 * styleable attribute at construction and can be replaced through text, whose setter writes
 * tvOwnerName. The icon is set only by calling setIcon.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.motority.R

class LogbookCharacteristicView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var text: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvOwnerName).text = value
        }

    init {
        inflate(context, R.layout.layout_logbook_details, this)
        context.obtainStyledAttributes(attrs, R.styleable.LogbookCharacteristicView, 0, 0).apply {
            // Assigning through the property runs the setter, which puts the XML text into the
            // view.
            text = getText(0)?.toString()
            recycle()
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.ivIcon).setImageResource(resId)
    }

}

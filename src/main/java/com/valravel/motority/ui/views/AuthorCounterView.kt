/*
 * A counter widget inflated from author_icon_counter and set up once from XML attributes for
 * counter text, background, text size and icon; later, assigning text updates tvCounter through
 * its setter.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.motority.R

class AuthorCounterView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var text: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvCounter).text = value
        }

    init {
        inflate(context, R.layout.author_icon_counter, this)
        // styleable indices: 0 text size, 1 background, 2 counter text, 3 icon
        context.obtainStyledAttributes(attrs, R.styleable.AuthorCounterView, 0, 0).apply {
            text = getText(2)?.toString()
            findViewById<TextView>(R.id.tvCounter).text = text

            // -1 means the attribute is unset, so the layout's own background is kept.
            if (getResourceId(1, -1) != -1){
                findViewById<ConstraintLayout>(R.id.mainContainer).setBackgroundResource(getResourceId(1, -1))
            }

            // Falls back to 14sp converted to pixels for the display, e.g. 42px when the scaled
            // density is 3.
            findViewById<TextView>(R.id.tvCounter).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)))

            if (getResourceId(3, -1) != -1){
               findViewById<ImageView>(R.id.ivCounter).setImageResource(getResourceId(3, -1))
            }

            // Releases the TypedArray; no attribute may be read after this.
            recycle()
        }
    }

}

/*
 * A labelled option row showing a title, the chosen value or a placeholder, and an optional error
 * line. Title and placeholder come from XML attributes. Setting a value clears the error, and a
 * null value shows the placeholder.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids.ViewIds
import com.valravel.motority.R
import com.valravel.motority.ui.utils.setVisible

class SelectableOptionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var title: String? = null
        set(value) {
            field = value
            findViewById<TextView>(ViewIds.tvTitle).text = value
        }

    /**
     * Used only when value is null. Changing it does not refresh the text until value is set
     * again.
     */
    var defaultValue: String? = null

    var error: String? = null
        set(value) {
            field = value

            findViewById<TextView>(ViewIds.tvErrorMsg).text = value

            // A null error hides the message line.
            findViewById<TextView>(ViewIds.tvErrorMsg).setVisible(value != null)
        }

    var value: String? = null
        set(value) {
            field = value

            if (value != null) {
                // A non-null value clears the error, while a null value leaves any error in place.
                error = null
            }

            findViewById<TextView>(ViewIds.tvValue).text = value ?: defaultValue
        }

    init {
        ViewGroup.inflate(context, R.layout.layout_selectable_option, this)

        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.SelectableOptionView,
            0,
            0
        )

        // The indexes must follow the attribute order in R.styleable.SelectableOptionView.
        title = styledAttrs.getText(1)?.toString()

        // Without the attribute, the placeholder falls back to the hint_add string.
        defaultValue =
            styledAttrs.getText(0)?.toString()
                ?: context.getString(R.string.hint_add)

        // Shows the placeholder and runs the value setter so the text view is filled.
        value = defaultValue

        styledAttrs.recycle()
    }
}

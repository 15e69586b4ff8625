/*
 * Writes a count into a TextView, or hides the view when there is nothing to count.
 */
package com.valravel.motority.ui.adapter.post

import android.widget.TextView
import app.util.ViewUtils

object CountTextSetter : (TextView, Int) -> Unit {

    fun setCountText(tv: TextView, count: Int) {
        // Zero and negative counts both take the hide branch; a count of 3 sets the text to "3".
        if (count > 0) {
            tv.text = count.toString()
            // trailing arguments: unused values and default-parameter mask
            ViewUtils.setVisible(tv, false, 0, 3)
        } else {
            ViewUtils.hide(tv)
        }
    }

    override fun invoke(p1: TextView, p2: Int) {
        setCountText(p1, p2)
    }
}

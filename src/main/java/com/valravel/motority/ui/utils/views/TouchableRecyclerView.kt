/*
 * Reports taps on empty space in the list: on ACTION_DOWN with no child under the touch point it
 * calls outsideTouchListener, then always passes the event on to RecyclerView.
 */
package com.valravel.motority.ui.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchableRecyclerView(ctx: Context, attrs: AttributeSet?) : RecyclerView(ctx, attrs) {

    var outsideTouchListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            if (findChildViewUnder(event.x, event.y) == null &&
                outsideTouchListener != null
            ) {
                outsideTouchListener?.invoke()
            }
        }
        return super.dispatchTouchEvent(event)
    }
}

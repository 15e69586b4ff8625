/*
 * A ViewPager that ignores user swipes unless swipeEnabled is set; pages still change through
 * code.
 */
package com.valravel.motority.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Defaults to false, so touch paging stays off until it is set to true.
     */
    var swipeEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false means no interception, so child views still receive their touches.
        return if (swipeEnabled) super.onInterceptTouchEvent(event) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) super.onTouchEvent(event) else false
    }
}

/*
 * A CoordinatorLayout that acts as a nested-scrolling parent for its children and also as a
 * nested-scrolling child of its own ancestors, passing each scroll and fling it receives upward
 * through a NestedScrollingChildHelper. Each incoming callback lets CoordinatorLayout's behaviors
 * handle the event and forwards the same deltas or velocities to the ancestor through the helper.
 * Consumed distances from both sides are summed, and their boolean answers are ORed. The helper
 * tracks the ancestor for each scroll type, so a start must reach it before pre-scroll and scroll
 * dispatches have any effect, and a stop ends it. The methods after the interface comment expose
 * that helper as this view's own NestedScrollingChild API.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.valravel.motority.R

class NestedCoordinatorLayout(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(context, attrs, R.attr.coordinatorLayoutStyle), NestedScrollingChild {

    /**
     * Holds the enabled flag and the current ancestor for each scroll type, and is shared by every
     * callback below. The property initializer runs before the init block, so the helper exists
     * when the flag is set there.
     */
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        // This goes through the overridden setter below. While the flag is off, the helper finds
        // no ancestor and the dispatches reach nobody.
        isNestedScrollingEnabled = true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // The ancestor's scroll of the same type is stopped after the behaviors have finished
        // theirs.
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollHelper.isNestedScrollingEnabled

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Separate arrays keep the behaviors' and the ancestor's consumption apart, and both are
        // offered the full dx and dy. For example, with dy 30, a behavior taking 10 and the
        // ancestor taking 5, consumed[1] becomes 15.
        val thisConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, thisConsumed, type)
        val selfConsumed = intArrayOf(0, 0)
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, selfConsumed, null, type)
        consumed[0] = thisConsumed[0] + selfConsumed[0]
        consumed[1] = thisConsumed[1] + selfConsumed[1]
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // In this overload the ancestor sees the deltas before the behaviors do. Only super writes
        // into consumed, so the ancestor's share is not reported back.
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type
        )

        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Here the behaviors run first and the ancestor second, the reverse of the overload above.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Both results are computed into values before the OR, so the ancestor scroll is started
        // even when a behavior already accepted. True from either side keeps this view receiving
        // the scroll.
        val thisResult = super.onStartNestedScroll(child, target, axes, type)
        val selfResult = nestedScrollHelper.startNestedScroll(axes, type)
        return thisResult || selfResult
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Both sides always see the fling, and it counts as handled if either handles it.
        val t = super.onNestedFling(target, velocityX, velocityY, consumed)
        val s = nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
        return t || s
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val t = super.onNestedPreFling(target, velocityX, velocityY)
        val s = nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
        return t || s
    }

    /**
     * Touch-only legacy path, summed the same way as the typed version above.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val thisConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, thisConsumed)
        val selfConsumed = intArrayOf(0, 0)
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, selfConsumed, null)
        consumed[0] = thisConsumed[0] + selfConsumed[0]
        consumed[1] = thisConsumed[1] + selfConsumed[1]
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Routes to the typed overload with TYPE_TOUCH.
        val thisResult = onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH)
        val selfResult = nestedScrollHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
        return thisResult || selfResult
    }

    override fun onStopNestedScroll(target: View) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)
        stopNestedScroll()
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    // Nested scroll interface
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Any ancestor scroll in progress is stopped before the flag changes, so disabling never
        // leaves an ancestor mid-scroll.
        if (nestedScrollHelper.isNestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this);
        }
        nestedScrollHelper.isNestedScrollingEnabled = enabled;
    }

    /**
     * The untyped public API always uses the touch type.
     */
    override fun startNestedScroll(axes: Int): Boolean = nestedScrollHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)

    override fun stopNestedScroll() = nestedScrollHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)

    override fun hasNestedScrollingParent(): Boolean = nestedScrollHelper.hasNestedScrollingParent()

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedScrollHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow
    )

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
}

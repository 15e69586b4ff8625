// Stand-in for ru.rambler.android:swipe-layout (not served by Maven Central): the comment row that
// swipes open to show its action buttons, here a plain frame without swiping.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Slides the row back to its closed position; without swiping it is always closed.
    public void animateReset() {
    }
}

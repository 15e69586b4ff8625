/*
 * An Animation that shrinks a view's layout height linearly from a given start height, then hides
 * the view. Each frame rewrites the height in the view's LayoutParams and requests layout. On the
 * final frame it runs the optional end callback and sets the view GONE rather than writing a
 * height of zero.
 */
package app.glide.ext;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseAnimation extends Animation {
  public final View view;
  public final kotlin.jvm.functions.Function0 endAction;
  public final int startHeight;
  public CollapseAnimation(@NonNull View view, @Nullable kotlin.jvm.functions.Function0 endAction, int startHeight) {
    super();
    this.view = view;
    this.endAction = endAction;
    this.startHeight = startHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // Only the exact final value 1 counts as the end, and the callback runs before the view is
    // hidden.
    if (interpolatedTime == (float) 1) {
      kotlin.jvm.functions.Function0 action = this.endAction;
      if (action != null) {
        action.invoke();
      }

      this.view.setVisibility(View.GONE);
    } else {
      ViewGroup.LayoutParams params = this.view.getLayoutParams();
      // E.g. start height 200 at time 0.25: 200 minus 50 gives 150; the int cast truncates toward
      // zero.
      int height = this.startHeight;

      // Shrink linearly from the start height towards zero
      params.height = height - (int)((float)height * interpolatedTime);
      // Changing LayoutParams.height alone does not re-measure the view, so a layout pass is
      // requested each frame.
      this.view.requestLayout();
    }
  }

  @Override
  public boolean willChangeBounds() {
    // Tells the animation framework that the view's bounds change, since its height is altered on
    // every frame.
    return true;
  }
}

/*
 * Grows a view's layout height linearly from zero up to a given start height, then lets the view
 * wrap its content. Each frame writes the height into the view's LayoutParams and requests layout.
 * On the final frame the optional end callback runs first, and then the height becomes
 * WRAP_CONTENT.
 */
package app.glide.ext;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimation extends Animation {
  public final View view;
  public final kotlin.jvm.functions.Function0 endAction;
  public final int startHeight;

  public ExpandAnimation(@NonNull View view, @Nullable kotlin.jvm.functions.Function0 endAction,
                         int startHeight) {
    super();
    this.view = view;
    this.endAction = endAction;
    this.startHeight = startHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
    Intrinsics.checkNotNullParameter(t, "t");
    ViewGroup.LayoutParams params = view.getLayoutParams();
    int height;
    if (interpolatedTime == (float)1) {
      kotlin.jvm.functions.Function0 action = this.endAction;
      if (action != null) {
        action.invoke();
      }

      // WRAP_CONTENT once the animation is done
      height = -2;
    } else {
      // E.g. start height 300 at time 0.5 gives 150, and at time 0 the view is 0 pixels tall; the
      // cast truncates fractions.
      height = (int) ((float) this.startHeight * interpolatedTime);
    }
    params.height = height;
    this.view.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    // Tells the animation framework that the view's bounds change, since the height is rewritten
    // every frame.
    return true;
  }
}

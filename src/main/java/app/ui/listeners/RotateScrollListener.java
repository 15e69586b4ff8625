/*
 * Drives crop image rotation from a horizontal wheel. Animations are cancelled when scrolling
 * starts, each scroll step rotates the image, and the image is re-fitted when scrolling ends.
 */
package app.ui.listeners;

import com.valravel.motority.ui.activity.MyUCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotateScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final MyUCropActivity activity;

    public RotateScrollListener(MyUCropActivity activity) {
        this.activity = activity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScroll(float delta, float totalDistance) {
        // Scales wheel movement down by 42. For example, a delta of 84 rotates the image by 2
        // degrees.
        activity.cropImageView.postRotate(delta / 42.0f);
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScrollEnd() {
        activity.cropImageView.setImageToWrapCropBounds();
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScrollStart() {
        activity.cropImageView.cancelAllAnimations();
    }
}

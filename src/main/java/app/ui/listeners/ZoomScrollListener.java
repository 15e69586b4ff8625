/*
 * Drives crop image zoom from a horizontal wheel. Animations are cancelled when scrolling starts,
 * each step changes the scale, and the image is re-fitted to the crop bounds when scrolling ends.
 */
package app.ui.listeners;

import com.valravel.motority.ui.activity.MyUCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ZoomScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final MyUCropActivity activity;

    public ZoomScrollListener(MyUCropActivity activity) {
        this.activity = activity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public void onScroll(float delta, float totalDistance) {
        // The scale step is the scale range divided by 15000, times delta. For example, with max
        // 10, min 1 and delta 100 it is 9 / 15000 * 100 = 0.06. The sign of delta picks zoom in or
        // zoom out, and a delta of 0 goes to zoom out with an unchanged target.
        if (delta > 0.0f) {
            activity.cropImageView.zoomInImage(activity.cropImageView.getCurrentScale() + (((activity.cropImageView.getMaxScale() - activity.cropImageView.getMinScale()) / 15000.0f) * delta));
        } else {
            activity.cropImageView.zoomOutImage(activity.cropImageView.getCurrentScale() + (((activity.cropImageView.getMaxScale() - activity.cropImageView.getMinScale()) / 15000.0f) * delta));
        }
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

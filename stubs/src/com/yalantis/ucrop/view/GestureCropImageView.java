// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

/** The image under the crop frame, turned and zoomed by the crop screen's controls. */
public class GestureCropImageView extends ImageView {
    private float targetAspectRatio;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public void postRotate(float deltaAngle) {
        setRotation(getRotation() + deltaAngle);
    }

    public float getCurrentAngle() {
        return getRotation();
    }

    public float getCurrentScale() {
        return getScaleX();
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 10f;
    }

    public void zoomInImage(float scale) {
        setScale(Math.min(scale, getMaxScale()));
    }

    public void zoomOutImage(float scale) {
        setScale(Math.max(scale, getMinScale()));
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    /** Brings the image back to fill the frame: no smaller than the least scale. */
    public void setImageToWrapCropBounds() {
        if (getCurrentScale() < getMinScale()) setScale(getMinScale());
    }

    public void cancelAllAnimations() {
        animate().cancel();
    }
}

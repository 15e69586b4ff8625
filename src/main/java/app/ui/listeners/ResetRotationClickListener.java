/*
 * Undoes any rotation of the crop image with one click and then re-fits the image to the crop
 * bounds.
 */
package app.ui.listeners;

import android.view.View;

import com.valravel.motority.ui.activity.MyUCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public class ResetRotationClickListener implements View.OnClickListener {
    public final MyUCropActivity activity;

    public ResetRotationClickListener(MyUCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        GestureCropImageView gestureCropImageView = activity.cropImageView;
        // Rotating by the negative of the current angle brings it back to zero. For example, an
        // angle of 35 is rotated by -35.
        gestureCropImageView.postRotate(-gestureCropImageView.getCurrentAngle());
        activity.cropImageView.setImageToWrapCropBounds();
    }
}

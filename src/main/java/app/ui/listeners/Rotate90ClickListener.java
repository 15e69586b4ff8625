/*
 * Turns the crop image 90 degrees on each click, then re-fits it to the crop bounds.
 */
package app.ui.listeners;

import android.view.View;

import com.valravel.motority.ui.activity.MyUCropActivity;

public class Rotate90ClickListener implements View.OnClickListener {
    public final MyUCropActivity activity;

    public Rotate90ClickListener(MyUCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.cropImageView.postRotate(90.0f);
        activity.cropImageView.setImageToWrapCropBounds();
    }
}

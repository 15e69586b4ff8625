// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

import java.text.DecimalFormat;

/** One aspect-ratio choice of the crop screen, shown as x:y. */
public class AspectRatioTextView extends TextView {
    private float aspectRatioX;
    private float aspectRatioY;

    public AspectRatioTextView(Context context, float aspectRatioX, float aspectRatioY) {
        super(context);
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        showRatio();
    }

    /** The ratio x / y; toggleRatio (a selected choice tapped again) first turns it to y:x. */
    public float getAspectRatio(boolean toggleRatio) {
        if (toggleRatio) {
            float x = aspectRatioX;
            aspectRatioX = aspectRatioY;
            aspectRatioY = x;
            showRatio();
        }
        return aspectRatioX / aspectRatioY;
    }

    private void showRatio() {
        DecimalFormat format = new DecimalFormat("0.##");
        setText(format.format(aspectRatioX) + ":" + format.format(aspectRatioY));
    }
}

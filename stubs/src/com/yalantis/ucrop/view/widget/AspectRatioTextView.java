// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

/** One aspect-ratio choice of the crop screen, as x:y. */
public class AspectRatioTextView extends TextView {
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatioTextView(Context context, float aspectRatioX, float aspectRatioY) {
        super(context);
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** The ratio x / y; a selected choice tapped again gives the turned ratio y / x. */
    public float getAspectRatio(boolean toggleRatio) {
        return toggleRatio ? aspectRatioY / aspectRatioX : aspectRatioX / aspectRatioY;
    }
}

// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

/** Told when the crop view has written its picture, or why it couldn't. */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}

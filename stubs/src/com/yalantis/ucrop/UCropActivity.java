// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * uCrop's crop screen, which UCrop's intent names. The app starts its own MyUCropActivity on it
 * instead, which lays out the screen; the crop view does the cutting.
 */
public class UCropActivity extends AppCompatActivity {
}

package com.valravel.motority.ui.activity

import android.view.ViewGroup
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView

/**
 * The app's crop screen (CropContract starts it): uCrop's crop activity, whose crop view and
 * aspect-ratio choices the app.ui.listeners controls act on.
 */
class MyUCropActivity : UCropActivity() {
    lateinit var cropImageView: GestureCropImageView

    @JvmField
    val aspectRatioViews = ArrayList<ViewGroup>()
}

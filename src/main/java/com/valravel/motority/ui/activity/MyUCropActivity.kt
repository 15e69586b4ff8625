/*
 * Extends uCrop's activity but builds its own screen. onCreate inflates activity_crop and loads
 * the input uri, together with the output uri, into the GestureCropImageView. It then gives each
 * control a listener object that receives this activity. The crop view and the ratio list are
 * public fields, so those listeners can reach them.
 */
package com.valravel.motority.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listeners.AspectRatioClickListener
import app.ui.listeners.ResetRotationClickListener
import app.ui.listeners.Rotate90ClickListener
import app.ui.listeners.RotateScrollListener
import app.ui.listeners.ZoomScrollListener
import com.valravel.motority.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.widget.AspectRatioTextView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

/**
 * The app's crop screen (CropContract starts it): the picked picture in uCrop's crop view, the
 * options' title and aspect ratio, and the app.ui.listeners controls that turn, zoom and frame it.
 * Done writes what the frame shows to the output uri and answers both uris; Back answers cancelled.
 */
class MyUCropActivity : UCropActivity() {
    /**
     * Assigned in onCreate before any listener is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cropImageView: GestureCropImageView

    /**
     * Holds the ratio choice view when the options carry a ratio, and otherwise stays empty.
     */
    @JvmField
    val aspectRatioViews = ArrayList<ViewGroup>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        // The input uri is required: without it the non-null assertion throws before the screen
        // shows.
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
        findViewById<TextView>(R.id.tvCropTitle).text = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR)
        cropImageView = findViewById(R.id.cropImageView)
        try {
            // Any failure to load the image finishes with no result set, which the caller receives
            // as cancelled, and the return skips all the wiring below.
            cropImageView.setImageUri(input, intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI))
        } catch (e: Exception) {
            finish()
            return
        }
        // Both ratio extras default to 0, so the ratio choice appears only when each is positive;
        // 16 and 9 give a target ratio of 16 / 9 ≈ 1.78.
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        val ratioChoice = findViewById<ViewGroup>(R.id.aspectRatioChoice)
        if (ratioX > 0f && ratioY > 0f) {
            // The options' ratio is the one choice, chosen from the start; a tap on it turns it.
            ratioChoice.addView(AspectRatioTextView(this, ratioX, ratioY).apply {
                setTextColor(ContextCompat.getColor(context, R.color.colorTextColorBg))
            })
            ratioChoice.isSelected = true
            ratioChoice.setOnClickListener(AspectRatioClickListener(this))
            aspectRatioViews.add(ratioChoice)
            cropImageView.setTargetAspectRatio(ratioX / ratioY)
        } else {
            ratioChoice.visibility = View.GONE
        }
        findViewById<View>(R.id.tvRotate90).setOnClickListener(Rotate90ClickListener(this))
        findViewById<View>(R.id.tvResetRotation).setOnClickListener(ResetRotationClickListener(this))
        findViewById<HorizontalProgressWheelView>(R.id.rotateWheel).setScrollingListener(RotateScrollListener(this))
        findViewById<HorizontalProgressWheelView>(R.id.zoomWheel).setScrollingListener(ZoomScrollListener(this))
        findViewById<View>(R.id.tvCropDone).setOnClickListener {
            // The frame is saved as JPEG at quality 90. On success the result carries the original
            // input uri and the uri the crop was written to.
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_INPUT_URI, input).putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri))
                    finish()
                }

                // A failed crop closes the screen without a result, so the caller sees a cancel.
                override fun onCropFailure(t: Throwable) {
                    finish()
                }
            })
        }
    }
}

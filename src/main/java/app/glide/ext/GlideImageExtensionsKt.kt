package app.glide.ext

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valravel.motority.R
import java.nio.charset.Charset

private val ID_BYTES =
    "com.bumptech.glide.transformations.FitCenterCircleTransformation"
        .toByteArray(Charset.forName("UTF-8"))

fun ImageView.loadCircleImage(string: String?) {
    r.j.a.e.d.q.e.E1(this).asDrawable()
        .load(string)
        .apply {
            // The placeholder is only requested when the view shows nothing yet. The error
            // drawable is always set.
            if (drawable == null) placeholder(R.drawable.bg_gallery_placeholder)
            error(R.drawable.bg_gallery_placeholder)
        }
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

fun ImageView.setImage(resourceId: Int?) {
    r.j.a.e.d.q.e.E1(this).asDrawable()
        .load(resourceId)
        .into(this)
}

fun ImageView.setImage(url: String?, asBitmap: Boolean = true) {
    // asBitmap picks bitmap decoding. Otherwise the result is loaded as a drawable.
    val requestBuilder: RequestBuilder<*> = if (asBitmap) {
        r.j.a.e.d.q.e.E1(this).asBitmap().load(url)
    } else r.j.a.e.d.q.e.E1(this).asDrawable().load(url)

    requestBuilder.apply {
        if (drawable == null) placeholder(R.drawable.bg_gallery_placeholder)
        error(R.drawable.bg_gallery_placeholder)
    }
        .apply(
            RequestOptions()
                .transform(MultiTransformation(TopCropTransformation()))
        )
        .into(this)
}

fun ImageView.setImageRounding(
    url: String?,
    @DimenRes radiusDimenRes: Int = R.dimen.default_round_radius,
    showCropTransformation: Boolean = true,
    asBitmap: Boolean = true
) {
    val requestBuilder: RequestBuilder<*> = if (asBitmap) {
        r.j.a.e.d.q.e.E1(this).asBitmap().load(url)
    } else r.j.a.e.d.q.e.E1(this).asDrawable().load(url)

    requestBuilder
        .apply {
            if (drawable == null) placeholder(R.drawable.bg_gallery_placeholder)
            error(R.drawable.bg_gallery_placeholder)
        }
        .apply(
            RequestOptions().transform(
                *(mutableListOf<Transformation<Bitmap>>(
                    RoundedCorners(
                        resources.getDimensionPixelSize(
                            radiusDimenRes
                        )
                    )
                )
                    .apply {
                        if (showCropTransformation) {
                            add(0, CenterCrop())
                        }
                    }).toTypedArray()
            )
        )
        .into(this)
}

fun ImageView.setImageRounding(
    uri: Uri?,
    @DimenRes radiusDimenRes: Int = R.dimen.default_round_radius,
    showCropTransformation: Boolean = true,
    asBitmap: Boolean = true
) {
    // A null Uri becomes a null model, which Glide treats as a failed load.
    setImageRounding(uri?.toString(), radiusDimenRes, showCropTransformation, asBitmap)
}

fun ImageView.setImageTopRounding(url: String?, @DimenRes radiusDimenRes: Int) {
    r.j.a.e.d.q.e.D1(context).asDrawable().load(url)
        .apply {
            if (drawable == null) placeholder(R.drawable.bg_gallery_placeholder)
            error(R.drawable.bg_gallery_placeholder)
        }
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(context.resources.getDimension(radiusDimenRes))
                    )
                )
        )
        .into(this)
}

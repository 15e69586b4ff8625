/*
 * Glide bitmap transformation that rounds only the top two corners of an image by a fixed radius
 * in pixels.
 */
package app.glide.ext

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation(private val radius: Float) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool, toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap? {
        val width: Int = toTransform.width
        val height: Int = toTransform.height
        // The output takes the source's size from the pool, not outWidth and outHeight, and has an
        // alpha channel so the cut corners are transparent.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(
            toTransform,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(
            RectF(
                0f, 0f,
                width.toFloat(),
                height.toFloat()
            ), radius, radius,
            paint
        )
        // This second fill covers everything from the radius down to the bottom, squaring off the
        // bottom corners the rounded rect just drew; e.g. radius 16 on a 200x100 image leaves
        // curves only in rows 0 to 16.
        canvas.drawRect(
            RectF(
                0f,
                0f + radius,
                width.toFloat(),
                height.toFloat()
            ), paint
        )
        return bitmap
    }

    /**
     * The radius is part of the key, so images transformed with different radii are cached
     * separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "com.valravel.motority.ui.utils.extensions.GlideExtension.1$radius".toByteArray(Key.CHARSET)
        )
    }
}

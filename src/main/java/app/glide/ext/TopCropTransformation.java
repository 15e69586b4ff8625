/*
 * A Glide bitmap transformation that keeps an image's full width and, when the image is taller
 * than 1.5 times its width, keeps only the top part of it. The result bitmap comes from Glide's
 * BitmapPool, and the source is drawn into it through a rectangle anchored at the top-left. A
 * fixed identifying string is written into the disk cache key so that results of this
 * transformation get their own cache entries.
 */
package app.glide.ext;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;

public final class TopCropTransformation extends BitmapTransformation {
    public TopCropTransformation() {
    }

    @NonNull
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // Images taller than 2:3 are cut to a 2:3 window from their top
        boolean tooTall;
        float ratio = (float)toTransform.getHeight() / (float)toTransform.getWidth();
        // A ratio of exactly 1.5, e.g. 1000x1500, is not cut; both branches would give the same
        // height in that case.
        if ((double)(ratio / (float)1) > 1.5D) {
            tooTall = true;
        } else {
            tooTall = false;
        }

        int width = toTransform.getWidth();
        int height;
        if (tooTall) {
            // The product is truncated to int: width 999 gives 1498.5, which is stored as 1498.
            height = (int)((float)width * 1.5D);
        } else {
            height = toTransform.getHeight();
        }
        // The bitmap is requested at the final width and height in ARGB_8888, and the pool may
        // hand back a reused bitmap.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "pool.get(width, height, Bitmap.Config.ARGB_8888)");
        // Marking the bitmap as having alpha lets transparent source pixels stay transparent in
        // the result.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader((Shader)(new BitmapShader(toTransform, tileMode, tileMode)));
        // E.g. 1000x2000: the ratio is 2.0 and height becomes 1500, so source rows 0 to 1500 are
        // drawn. An uncut image maps rows 0 to its full height.
        RectF destination = new RectF(0.0F, 0.0F, (float) width, (float) height);
        // The source rectangle starts at the top-left corner, so any rows that are cut are always
        // taken from the bottom.
        canvas.drawBitmap(toTransform, new Rect(0, 0, width, height), destination, paint);
        return bitmap;
    }

    /**
     * Glide folds these bytes into the cache key of transformed results, so changing the string
     * gives earlier cached output a different key.
     */
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        Charset charset = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
        byte[] bytes = "com.valravel.motority.ui.utils.extensions.GlideExtension.2".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        messageDigest.update(bytes);
    }
}

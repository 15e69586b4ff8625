// Stand-in for uCrop (com.yalantis.ucrop, the image cropper; not served by Maven Central): only what the app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image under the crop frame, turned and zoomed by the crop screen's controls. The frame is the
 * largest one of the target aspect ratio (the image's own when none is set) that the view holds; it
 * shows the largest part of that ratio around the turned image's centre that the image covers,
 * made smaller by the zoom, and cropping writes that part.
 */
public class GestureCropImageView extends ImageView {
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Uri outputUri;
    private float angle;
    private float scale = 1f;
    private float targetAspectRatio;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows the picture at imageUri; cropping writes to outputUri. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) throw new IllegalArgumentException("Not a picture: " + imageUri);
            bitmap = decoded;
        }
        this.outputUri = outputUri;
        setImageBitmap(bitmap);
        updateMatrix();
    }

    public void postRotate(float deltaAngle) {
        angle += deltaAngle;
        updateMatrix();
    }

    public float getCurrentAngle() {
        return angle;
    }

    public float getCurrentScale() {
        return scale;
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return 10f;
    }

    public void zoomInImage(float scale) {
        setScale(Math.min(scale, getMaxScale()));
    }

    public void zoomOutImage(float scale) {
        setScale(Math.max(scale, getMinScale()));
    }

    private void setScale(float scale) {
        this.scale = scale;
        updateMatrix();
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateMatrix();
    }

    /** Brings the image back to fill the frame: no smaller than the least scale. */
    public void setImageToWrapCropBounds() {
        if (getCurrentScale() < getMinScale()) setScale(getMinScale());
    }

    public void cancelAllAnimations() {
        animate().cancel();
    }

    /** Writes the framed part of the turned image to the output uri, at the image's own pixel size. */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
            float[] crop = cropSize();
            Bitmap cropped = Bitmap.createBitmap(Math.max(1, Math.round(crop[0])), Math.max(1, Math.round(crop[1])), Bitmap.Config.ARGB_8888);
            Matrix matrix = turned();
            matrix.postTranslate(crop[0] / 2, crop[1] / 2);
            new Canvas(cropped).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            cropped.compress(compressFormat, compressQuality, out);
            cropCallback.onBitmapCropped(outputUri, Math.round((turnedWidth() - crop[0]) / 2), Math.round((turnedHeight() - crop[1]) / 2),
                    cropped.getWidth(), cropped.getHeight());
        } catch (Exception e) {
            cropCallback.onCropFailure(e);
        }
    }

    private float ratio() {
        return targetAspectRatio > 0 ? targetAspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
    }

    private float cos() {
        return Math.abs((float) Math.cos(Math.toRadians(angle)));
    }

    private float sin() {
        return Math.abs((float) Math.sin(Math.toRadians(angle)));
    }

    private float turnedWidth() {
        return bitmap.getWidth() * cos() + bitmap.getHeight() * sin();
    }

    private float turnedHeight() {
        return bitmap.getWidth() * sin() + bitmap.getHeight() * cos();
    }

    /** Width and height, in the image's pixels, of the framed part: turned back, it lies inside the image. */
    private float[] cropSize() {
        float ratio = ratio();
        float width = Math.min(bitmap.getWidth() / (cos() + sin() / ratio), bitmap.getHeight() / (sin() + cos() / ratio)) / scale;
        return new float[]{width, width / ratio};
    }

    /** The image turned by the angle about its centre, which goes to (0, 0). */
    private Matrix turned() {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(angle);
        return matrix;
    }

    /** The frame in the view: the largest of the ratio inside the padding, centred. */
    private float[] frame() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float frameWidth = Math.min(width, height * ratio());
        float frameHeight = frameWidth / ratio();
        float left = getPaddingLeft() + (width - frameWidth) / 2;
        float top = getPaddingTop() + (height - frameHeight) / 2;
        return new float[]{left, top, left + frameWidth, top + frameHeight};
    }

    private void updateMatrix() {
        if (bitmap == null || getWidth() == 0) return;
        float[] frame = frame();
        float zoom = (frame[2] - frame[0]) / cropSize()[0];
        Matrix matrix = turned();
        matrix.postScale(zoom, zoom);
        // ImageView draws the picture inside its padding.
        matrix.postTranslate((frame[0] + frame[2]) / 2 - getPaddingLeft(), (frame[1] + frame[3]) / 2 - getPaddingTop());
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Dims what lies outside the frame and draws the frame. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float[] frame = frame();
        canvas.drawRect(0, 0, getWidth(), frame[1], dimPaint);
        canvas.drawRect(0, frame[3], getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame[1], frame[0], frame[3], dimPaint);
        canvas.drawRect(frame[2], frame[1], getWidth(), frame[3], dimPaint);
        canvas.drawRect(frame[0], frame[1], frame[2], frame[3], framePaint);
    }
}

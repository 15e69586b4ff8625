/*
 * Static Android helpers for visibility, the soft keyboard, link and share intents, size and time
 * formatting, HTML to spannable text, drawable bytes and height animations. The methods share no
 * state and each works only on its arguments.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.glide.ext.CollapseAnimation;
import app.glide.ext.ExpandAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import java.util.Locale;

/**
 * The app's view helpers, called from Java in the compiled form of their Kotlin defaults:
 * setVisible(view, visible, hiddenState, mask), where mask bit 1 means "visible left out" (true)
 * and bit 2 "hiddenState left out" (View.GONE).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible, int hiddenState, int mask) {
        // mask 3 always gives VISIBLE whatever was passed; mask 2 with visible false gives GONE
        // even when INVISIBLE was passed.
        if ((mask & 1) != 0) visible = true;
        if ((mask & 2) != 0) hiddenState = View.GONE;
        view.setVisibility(visible ? View.VISIBLE : hiddenState);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same effect as hideView; GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean hasPermission(Fragment fragment, String permission) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (imm != null && focus != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        // Focus comes first so the input method has a view to attach to.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the viewer; with no app for the URL,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void share(Context context, String text, int titleRes) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(titleRes)));
    }

    public static double toMegabytes(long bytes) {
        return bytes / (1024.0 * 1024.0);
    }

    public static String formatSize(long bytes) {
        // Binary megabytes with Locale.US, so the decimal mark is a dot in any device language:
        // 1,572,864 bytes / 1,048,576 gives "1.5 MB".
        return String.format(Locale.US, "%.1f MB", toMegabytes(bytes));
    }

    /** A playback position or duration in seconds as minutes:seconds, e.g. 90 as "01:30". */
    public static String formatSeconds(int seconds) {
        // Minutes do not roll into hours: 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Text with its HTML markup applied and its web links made clickable (in colorRes when given).
     * A SpannableStringBuilder (an EditText's text) is marked up in place.
     */
    public static SpannableStringBuilder parseHtml(CharSequence text, Context context, Integer colorRes) {
        // A builder is taken as is, without HTML parsing; other text is made a String and parsed
        // into a new builder.
        SpannableStringBuilder sb = text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text
                : new SpannableStringBuilder(Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY));
        // Only parsed text has its anchor spans saved with their ranges; for a builder the list is
        // empty.
        URLSpan[] anchors = text instanceof SpannableStringBuilder ? new URLSpan[0] : sb.getSpans(0, sb.length(), URLSpan.class);
        int[] starts = new int[anchors.length];
        int[] ends = new int[anchors.length];
        for (int i = 0; i < anchors.length; i++) {
            starts[i] = sb.getSpanStart(anchors[i]);
            ends[i] = sb.getSpanEnd(anchors[i]);
        }
        // Linkify removes URLSpans already in the text before adding web links, which is why the
        // anchors were saved and are put back below.
        Linkify.addLinks(sb, Linkify.WEB_URLS);
        for (int i = 0; i < anchors.length; i++) {
            for (URLSpan found : sb.getSpans(starts[i], ends[i], URLSpan.class)) sb.removeSpan(found);
            sb.setSpan(anchors[i], starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (colorRes != null) {
            int color = ContextCompat.getColor(context, colorRes);
            // Runs after the restore so both HTML anchors and Linkify links are colored; a null
            // colorRes adds no color.
            for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
                sb.setSpan(new ForegroundColorSpan(color), sb.getSpanStart(span), sb.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    public static void appendColored(SpannableStringBuilder sb, String text, int color) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking this color.
        sb.append(text, new ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** A GIF's own bytes or a bitmap as PNG; null for other drawables. */
    public static byte[] toBytes(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            // The read-only view has its own position, so rewinding and reading here leave the
            // drawable's buffer position untouched.
            ByteBuffer buffer = ((GifDrawable) drawable).getBuffer().asReadOnlyBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return bytes;
        }
        if (drawable instanceof BitmapDrawable) {
            // PNG is lossless, so quality 100 has no effect on the result.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        return null;
    }

    /** Grows the view from nothing to height, shown from the start; endAction runs at the end. */
    public static void expandAnimated(View view, int duration, int height, Function0<Unit> endAction) {
        // Height 0 is set before showing so the first frame is not drawn at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation(view, endAction, height);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /** Shrinks the view from its height to nothing, then hides it; endAction runs at the end. */
    public static void collapseAnimated(View view, int duration, Function0<Unit> endAction) {
        // Starts from the measured height, which is 0 for a view not yet measured.
        Animation animation = new CollapseAnimation(view, endAction, view.getMeasuredHeight());
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}

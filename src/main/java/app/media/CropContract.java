/*
 * An activity-result contract that launches UCrop's cropping flow, redirected to MyUCropActivity,
 * and turns the answer back into a value object. createIntent takes a CropModel with source and
 * destination URIs, UCrop options and an optional string resource for extra text. parseResult
 * returns a CropResult that pairs the cropped output URI with the original input URI, or null.
 * Both nested classes are immutable value types with field-by-field equals, hashCode and toString.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.valravel.motority.ui.activity.MyUCropActivity;
import com.yalantis.ucrop.UCrop;

import kotlin.jvm.internal.Intrinsics;

public final class CropContract extends ActivityResultContract<CropContract.CropModel, CropContract.CropResult> {
  public CropContract() {
  }

  @NonNull
  @Override
  public Intent createIntent(@NonNull Context context, @NonNull CropModel model) {
    Intent intent;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(model, "model");

    // The resource id is resolved to a string here, in the launching context, so the crop screen
    // receives ready text rather than an id.
    Integer textRes = model.additionalText;
    String additionalText;
    if (textRes != null) {
      additionalText = context.getResources().getString(textRes);
    } else {
      additionalText = null;
    }
    intent = UCrop.of(model.input, model.destination).withOptions(model.options).getIntent(context);
    // UCrop puts its options and URIs into the intent as extras; replacing only the target class
    // keeps those extras while starting MyUCropActivity.
    intent.setClass(context, MyUCropActivity.class);
    // The extra is added only when a resource id was given, so otherwise the receiver finds no
    // such key at all.
    if (model.additionalText != null) {
      intent.putExtra("com.valravel.motority.ui.activity.MyUCropActivity.extras.ADDITIONAL_TEXT", additionalText);
    }

    Intrinsics.checkNotNullExpressionValue(intent, "UCrop.of(model.input, mo\u2026          }\n            }");
    return intent;
  }

  @Override
  public CropResult parseResult(int resultCode, @Nullable Intent intent) {
    CropResult result = null;
    // A cancel, error or missing intent returns null instead of a CropResult.
    if (intent != null && resultCode == Activity.RESULT_OK) {
      // The output URI may be null. The input URI is read from the result intent, and checkNotNull
      // throws NullPointerException if that extra is missing.
      Uri output = UCrop.getOutput(intent);
      Parcelable inputExtra = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
      Intrinsics.checkNotNull(inputExtra);
      Uri source = (Uri) inputExtra;
      result = new CropResult(output, source);
    }
    return result;
  }

  /**
   * Input for createIntent; two models are equal only when all four fields are equal.
   */
  public static final class CropModel {
    @NonNull
    public final Uri input;
    @NonNull
    public final Uri destination;
    @NonNull
    public final UCrop.Options options;
    @Nullable
    public final Integer additionalText;

    // The additional text is never stored
    public CropModel(@NonNull Uri input, @NonNull Uri destination, @NonNull UCrop.Options options) {
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(destination, "destination");
      Intrinsics.checkNotNullParameter(options, "options");
      this.input = input;
      this.destination = destination;
      this.options = options;
      this.additionalText = null;
    }

    /**
     * The same reference is equal at once, and any object that is not a CropModel, including null,
     * is unequal.
     */
    public boolean equals(@Nullable Object other) {
      if (this != other) {
        if (other instanceof CropContract.CropModel) {
          CropContract.CropModel model = (CropContract.CropModel) other;
          if (Intrinsics.areEqual(this.input, model.input) && Intrinsics.areEqual(this.destination, model.destination) && Intrinsics.areEqual(this.options, model.options) && Intrinsics.areEqual(this.additionalText, model.additionalText)) {
            return true;
          }
          return false;
        }
        return false;
      }
      return true;
    }

    /**
     * Combines the field hashes with multiplier 31, counting null as 0: ((input*31 +
     * destination)*31 + options)*31 + additionalText. E.g. hashes 1, 2, 3 and null give
     * ((31+2)*31+3)*31 = 31806.
     */
    public int hashCode() {
      Uri uri = this.input;
      int zero = 0;
      int result;
      if (uri != null) {
        result = uri.hashCode();
      } else {
        result = 0;
      }

      result *= 31;
      uri = this.destination;
      int destinationHash;
      if (uri != null) {
        destinationHash = uri.hashCode();
      } else {
        destinationHash = 0;
      }

      destinationHash = (result + destinationHash) * 31;
      UCrop.Options cropOptions = this.options;
      int optionsHash;
      if (cropOptions != null) {
        optionsHash = cropOptions.hashCode();
      } else {
        optionsHash = 0;
      }

      optionsHash = (destinationHash + optionsHash) * 31;
      Integer text = this.additionalText;
      result = zero;
      if (text != null) {
        result = text.hashCode();
      }

      return optionsHash + result;
    }

    @NonNull
    public String toString() {
      StringBuilder builder = new StringBuilder("CropModel(input=");
      builder.append(this.input);
      builder.append(", destination=");
      builder.append(this.destination);
      builder.append(", options=");
      builder.append(this.options);
      builder.append(", additionalText=");
      builder.append(this.additionalText);
      builder.append(")");
      return builder.toString();
    }
  }

  /**
   * Output of parseResult: cropUri is the nullable URI of the cropped file, and source is the URI
   * that was cropped.
   */
  public static final class CropResult {
    @Nullable
    public final Uri cropUri;
    @NonNull
    public final Uri source;

    public CropResult(@Nullable Uri cropUri, @NonNull Uri source) {
      Intrinsics.checkNotNullParameter(source, "source");
      this.cropUri = cropUri;
      this.source = source;
    }

    public boolean equals(@Nullable Object other) {
      if (this != other) {
        if (other instanceof CropResult) {
          CropResult result = (CropResult) other;
          if (Intrinsics.areEqual(this.cropUri, result.cropUri) && Intrinsics.areEqual(this.source, result.source)) {
            return true;
          }
          return false;
        }
        return false;
      }
      return true;
    }

    /**
     * The cropUri hash times 31 plus the source hash, with null counted as 0; e.g. hashes 5 and 7
     * give 162.
     */
    public int hashCode() {
      Uri uri = this.cropUri;
      int sourceHash = 0;
      int result;
      if (uri != null) {
        result = uri.hashCode();
      } else {
        result = 0;
      }

      result *= 31;
      Uri sourceUri = this.source;
      if (sourceUri != null) {
        sourceHash = sourceUri.hashCode();
      }

      return result + sourceHash;
    }

    @NonNull
    public String toString() {
      StringBuilder builder = new StringBuilder("CropResult(cropUri=");
      builder.append(this.cropUri);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
    }
  }
}

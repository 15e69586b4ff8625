/*
 * An activity-result contract that opens Matisse's media picker and returns the URIs the user
 * selected. It takes no input, and the result is read from the parcelable array-list extra stored
 * under extra_result_selection.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatisseContract extends ActivityResultContract<Void, List<Uri>> {
  public MatisseContract() {
  }

  @NonNull
  @Override
  public Intent createIntent(@NonNull Context context, Void input) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intent intent = MatisseActivity.getStartIntent(context, 0);
    Intrinsics.checkNotNullExpressionValue(intent, "MatisseActivity.getStart\u2026SelectionCreator.DISABLE)");
    return intent;
  }

  @Override
  public List<Uri> parseResult(int resultCode, @Nullable Intent intent) {
    List selection;
    // A cancelled pick or a missing intent yields null, not an empty list, so callers must check
    // for null.
    if (intent != null && resultCode == Activity.RESULT_OK) {
      // This is also null when the result is OK but the extra is absent; the unchecked cast
      // assumes every element is a Uri.
      selection = intent.getParcelableArrayListExtra("extra_result_selection");
    } else {
      selection = null;
    }
    return (List<Uri>) selection;
  }
}

/*
 * Wraps one Firebase Analytics instance, fetched from the given context when the tracker is built,
 * and reports which screen an activity shows. The constructor throws if the context or the
 * returned instance is null, so a built tracker always holds an instance.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
  public final FirebaseAnalytics firebaseAnalytics;

  public AnalyticsTracker(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
    Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
    this.firebaseAnalytics = instance;
  }

  public final void trackScreen(@NonNull Activity activity, @Nullable String key, @Nullable String name) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // key is passed as the Firebase screen name and name as the screen class override; either may
    // be null.
    firebaseAnalytics.setCurrentScreen(activity, key, name);
  }
}

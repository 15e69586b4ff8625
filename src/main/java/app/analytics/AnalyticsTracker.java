package app.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import k0.k.b.g;

public final class AnalyticsTracker {
  public final FirebaseAnalytics firebaseAnalytics;

  public AnalyticsTracker(@NonNull Context context) {
    g.e(context, "context");
    // getInstance returns the shared FirebaseAnalytics singleton for the app.
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
    g.d(instance, "FirebaseAnalytics.getInstance(context)");
    this.firebaseAnalytics = instance;
  }

  /**
   * key is sent as the screen name and name as the screen class override; a null override falls
   * back to the activity's class name.
   */
  public final void trackScreen(@NonNull Activity activity, @Nullable String key, @Nullable String name) {
    g.e(activity, "activity");
    firebaseAnalytics.setCurrentScreen(activity, key, name);
  }
}

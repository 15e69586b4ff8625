// Stand-in for com.google.firebase:firebase-analytics (not served by Maven Central): the members the app
// calls; the current screen is kept in memory instead of being reported.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public String currentScreen;
    public String currentScreenClass;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
        currentScreenClass = screenClassOverride;
    }
}

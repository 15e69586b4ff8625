package app.navigation.settings;

import android.view.View;

/**
 * Forwards every click to the callback, passing it the clicked view.
 */
public final class FunctionClickListener implements android.view.View.OnClickListener {

    public final k0.k.a.l callback;

    public FunctionClickListener(k0.k.a.l callback) {
        this.callback = callback;
    }

    @Override public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callback.invoke(view), "invoke(...)");
    }
}

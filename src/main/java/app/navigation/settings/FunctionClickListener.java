/*
 * Adapts a Kotlin Function1 to a View click listener by passing the clicked view to it.
 */
package app.navigation.settings;

import android.view.View;

public final class FunctionClickListener implements android.view.View.OnClickListener {

    public final kotlin.jvm.functions.Function1 callback;

    public FunctionClickListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override public final void onClick(View view) {
        // If the callback returns null, this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callback.invoke(view), "invoke(...)");
    }
}

/*
 * Adapts a Kotlin Function0 to AppBarConfiguration's navigate-up listener by calling the block on
 * each navigate-up request.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class BooleanLambdaAdapter implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    public final Function0 block;

    public BooleanLambdaAdapter(Function0 function) {
        this.block = function;
    }

    @Override // AppBarConfiguration.OnNavigateUpListener
    public final boolean onNavigateUp() {
        Object invoke = this.block.invoke();
        // A null result makes this check throw. Otherwise the value is unboxed and returned as the
        // listener's answer.
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        // The cast throws ClassCastException unless the block's result is Function0 Boolean.
        return ((Boolean) invoke).booleanValue();
    }
}

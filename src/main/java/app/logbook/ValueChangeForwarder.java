/*
 * Adapter that hands a completion flag plus an extracted and a formatted string to a
 * three-argument Kotlin function supplied at construction.
 */
package app.logbook;

public final class ValueChangeForwarder {
    public final kotlin.jvm.functions.Function3 callback;

    public ValueChangeForwarder(kotlin.jvm.functions.Function3 function2) {
        this.callback = function2;
    }

    /**
     * Both strings must be non-null, or a null-check exception is thrown before the callback runs.
     */
    public void a(boolean completed, String extractedValue, String formattedValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extractedValue, "extractedValue");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formattedValue, "formattedValue");
        callback.invoke(completed, extractedValue, formattedValue);
    }
}

package app.navigation;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class NumericRangeFilter implements InputFilter {

    public final kotlin.ranges.IntRange range;

    public NumericRangeFilter(kotlin.ranges.IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
    }

    /**
     * Returning null accepts the edit, and returning "" drops it. Any parse failure also drops it.
     */
    @Override
    public CharSequence filter(CharSequence source,
                               int start, int end, Spanned dest,
                               int dstart, int dend) {
        try {
            // The candidate is the existing text followed by the new text, whatever the cursor
            // position. A null dest gives "null", which fails to parse.
            int input = Integer.parseInt("" + dest + source);
            int minLength =  (source == null ? 0 : source.length()) + (dest == null ? 0 : dest.length());
            int min = Integer.parseInt(kotlin.text.StringsKt.take(String.valueOf(range.getFirst()), minLength));
            int max = Integer.parseInt(kotlin.text.StringsKt.take(String.valueOf(range.getLast()), minLength));
            if (min <= input && max >= input) {
                return null;
            }
        } catch (Throwable ignored) {
            return "";
        }
        return "";
    }
}

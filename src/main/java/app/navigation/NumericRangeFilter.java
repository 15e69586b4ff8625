/*
 * An input filter that keeps an edit only if the resulting text is a whole number inside the given
 * range. Returning null keeps the edit and an empty string drops it.
 */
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

    @Override
    public CharSequence filter(CharSequence source,
                               int start, int end, Spanned dest,
                               int dstart, int dend) {
        try {
            // The candidate is the existing text with the new text put in place of the
            // replaced range. A null dest fails and drops the edit.
            String candidate = "" + dest.subSequence(0, dstart) + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (candidate.isEmpty()) {
                return null;
            }
            int input = Integer.parseInt(candidate);
            int minLength = candidate.length();
            // The lower bound is cut to the typed length so partial input can pass: for 18..99,
            // typing 2 is compared with 1 and kept, while 10 is compared with 18 and dropped.
            int min = Integer.parseInt(kotlin.text.StringsKt.take(String.valueOf(range.getFirst()), minLength));
            int max = range.getLast();
            if (min <= input && max >= input) {
                return null;
            }
        } catch (Throwable ignored) {
            // Text that is not a number fails parsing, ends up here and is dropped.
            return "";
        }
        return "";
    }
}

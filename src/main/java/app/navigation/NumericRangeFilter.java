package app.navigation;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class NumericRangeFilter implements InputFilter {

    public final k0.n.c range;

    public NumericRangeFilter(k0.n.c range) {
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
            int min = Integer.parseInt(k0.o.r.a.s.m.b1.a.Z0(String.valueOf(range.g), minLength));
            int max = Integer.parseInt(k0.o.r.a.s.m.b1.a.Z0(String.valueOf(range.h), minLength));
            if (min <= input && max >= input) {
                return null;
            }
        } catch (Throwable ignored) {
            return "";
        }
        return "";
    }
}

/*
 * An input filter that tests each inserted character alone against the regex. It keeps the edit as
 * it is when every character matches, and otherwise replaces the edit with only the matching
 * characters, keeping spans when the source has them.
 */
package app.navigation;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class RegexInputFilter implements InputFilter {

    public final Regex regex;

    public RegexInputFilter(Regex regex) {
        Intrinsics.checkNotNullParameter(regex, "regex");
        this.regex = regex;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");

        StringBuilder inputBuilder = new StringBuilder(end - start);
        boolean isValid = true;

        for (int i = start; i < end; i++) {
            char inputChar = source.charAt(i);
            // The whole one-character string must match, so for [a-z] inserting a1b yields ab.
            if (regex.matches(String.valueOf(inputChar))) {
                inputBuilder.append(inputChar);
            } else {
                isValid = false;
            }
        }

        CharSequence result = null;
        if (isValid) {
            return result;
        }

        if (source instanceof Spanned) {
            SpannableString spannableInput = new SpannableString(inputBuilder);
            // Spans are copied by position from the start of the source range, for as many
            // characters as were kept.
            TextUtils.copySpansFrom((Spanned) source, start, start + inputBuilder.length(), null, spannableInput, 0);
            return spannableInput;
        }
        return inputBuilder;
    }
}

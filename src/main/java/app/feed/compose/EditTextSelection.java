/*
 * Holds two strings as one value, and either may be null; equality and hashing use both fields.
 */
package app.feed.compose;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextSelection {

    public final String firstPart;
    public final String secondPart;

    public EditTextSelection(String firstPart, String secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditTextSelection) {
                EditTextSelection that = (EditTextSelection) o;

                // Intrinsics.areEqual treats two nulls as equal, so selections whose matching
                // parts are both null still compare equal.
                return Intrinsics.areEqual(firstPart, that.firstPart) && Intrinsics.areEqual(secondPart, that.secondPart);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * h(first) + h(second), where a null part hashes to 0. For example, first
        // "a" (hash 97) and second null give 97 * 31 = 3007.
        String str = this.firstPart;
        int result = str != null ? str.hashCode() : 0;
        result *= 31;
        str = this.secondPart;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditTextSelection(firstPart=" + this.firstPart + ", secondPart=" + this.secondPart + ")";
    }
}

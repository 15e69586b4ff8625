// Stand-in for redmadrobot input-mask's Mask (not served by Maven Central): formats text by a format
// string. Inside [ ] each character is a slot: 0/9 a digit (required/optional), A/a a letter, _/- a letter
// or digit, or a custom notation's character; other characters, and those inside { }, are fixed ({ } ones
// also go into the extracted value); a backslash escapes a bracket.
package com.redmadrobot.inputmask.helper;

import java.util.List;

import mask.cursor.CaretCursor;
import mask.text.CaretString;
import mask.text.CustomNotation;

public class Mask {
    private final String format;
    private final List<CustomNotation> customNotations;

    public Mask(String format, List<CustomNotation> customNotations) {
        this.format = format;
        this.customNotations = customNotations;
    }

    /** Result of applying the mask: formatted text with its caret, extracted value, affinity, complete. */
    public static class a {
        public final CaretString a_5;
        public final String b;
        public final int c;
        public final boolean d;

        public a(CaretString a_5, String b, int c, boolean d) {
            this.a_5 = a_5;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }

    /** Applies the format to the text, reading it through {@link #b}. */
    public a a(CaretString text) {
        CaretCursor cursor = b(text);
        StringBuilder out = new StringBuilder(), value = new StringBuilder();
        int caret = 0, affinity = 0;
        boolean inSlots = false, inFixed = false, escaped = false, complete = true;
        int at = cursor.getPosition();
        Character next = cursor.nextChar();
        for (char f : format.toCharArray()) {
            if (!escaped && f == '\\') { escaped = true; continue; }
            if (!escaped && (f == '[' || f == ']')) { inSlots = f == '['; continue; }
            if (!escaped && (f == '{' || f == '}')) { inFixed = f == '{'; continue; }
            boolean slot = inSlots && !escaped;
            escaped = false;
            if (next == null) { complete &= !slot || isOptional(f); break; }
            if (slot) {
                while (next != null && !accepts(f, next)) { at = cursor.getPosition(); next = cursor.nextChar(); }
                if (next == null) { complete &= isOptional(f); break; }
                out.append(next.charValue());
                value.append(next.charValue());
            } else {
                out.append(f);
                if (inFixed) value.append(f);
                if (next != f) continue;
            }
            affinity++;
            if (at < text.getCaretPosition()) caret = out.length();
            at = cursor.getPosition();
            next = cursor.nextChar();
        }
        return new a(new CaretString(out.toString(), caret, text.getCaretGravity()), value.toString(), affinity, complete);
    }

    /** A cursor over the text that {@link #a} reads. */
    public CaretCursor b(CaretString text) {
        return new CaretCursor(text, 0);
    }

    private boolean accepts(char slot, char c) {
        switch (slot) {
            case '0': case '9': return Character.isDigit(c);
            case 'A': case 'a': return Character.isLetter(c);
            case '_': case '-': return Character.isLetterOrDigit(c);
        }
        for (CustomNotation n : customNotations) if (n.getCharacter() == slot) return n.getCharacterSet().indexOf(c) >= 0;
        return false;
    }

    private boolean isOptional(char slot) {
        if ("9a-".indexOf(slot) >= 0) return true;
        for (CustomNotation n : customNotations) if (n.getCharacter() == slot) return n.isOptional();
        return false;
    }
}

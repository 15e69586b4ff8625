package app.content.blocks;

import java.util.Objects;

public final class TextBlock extends NamedMedia {
    public final String text;

    public TextBlock() {
        // The mask is 1, so a block made with no arguments has text "" rather than null.
        this(null, 1);
    }

    // Bit 0 of the mask selects the default empty text.
    public TextBlock(String text, int defaultsMask) {
        // Only bit 0 is tested: a mask of 1 or 3 gives "", and a mask of 0 or 2 keeps the given text.
        this((defaultsMask & 1) != 0 ? "" : text);
    }

    /**
     * Equality compares only the text. Two null texts count as equal.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if ((object instanceof TextBlock)) {
                TextBlock textBlock = (TextBlock) object;
                if (Objects.equals(text, textBlock.text)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null text hashes to 0, which matches the null-safe equals.
        return text != null ? text.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextBlock(text=");
        sb.append(text);
        sb.append(")");
        return sb.toString();
    }

    public TextBlock(String text) {
        super("text");
        this.text = text;
    }
}

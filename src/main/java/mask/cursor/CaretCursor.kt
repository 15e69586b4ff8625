/*
 * Reads a caret string's text one character at a time, tracking how far reading has gone relative
 * to the caret.
 */
package mask.cursor

import mask.text.CaretString

open class CaretCursor(
    val caretString: CaretString,
    var position: Int = 0,
) {
    /**
     * Returns the character at position and advances it; gives null at the end of the text without
     * moving.
     */
    open fun nextChar(): Char? =
        if (position >= caretString.string.length) null
        else caretString.string.toCharArray()[position++]

    /**
     * Caret 3 with position 2 gives true; position 3 gives false.
     */
    open fun hasRemaining(): Boolean = position < caretString.caretPosition

    /**
     * Backward stops before the caret, while Forward also accepts the caret position itself.
     */
    open fun isPositionValid(): Boolean = when (caretString.caretGravity) {
        is CaretString.CaretGravity.Forward -> {
            position <= caretString.caretPosition || (position == 0 && caretString.caretPosition == 0)
        }
        is CaretString.CaretGravity.Backward -> position < caretString.caretPosition
    }
}

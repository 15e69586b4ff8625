/*
 * Holds text together with a caret index and the direction the caret leans.
 */
package mask.text

data class CaretString(
    val `string`: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    /**
     * Mirrors the caret: with length 4, caret 1 becomes caret 3.
     */
    fun reversed(): CaretString =
        CaretString(string.reversed(), string.length - caretPosition, caretGravity)

    sealed class CaretGravity {
        class Forward(val autocomplete: Boolean) : CaretGravity()
        class Backward(val autoskip: Boolean) : CaretGravity()
    }
}

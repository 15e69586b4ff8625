package mask.cursor

import com.redmadrobot.inputmask.helper.Mask
import mask.text.CaretString
import mask.text.CustomNotation

internal class FormatMask(
    format: String,
    customNotations: List<CustomNotation>
) : Mask(reversedFormat(format), customNotations) {

    companion object {
        val formatCache: MutableMap<String, FormatMask> = HashMap()
    }

    // Formats the reversed text, then reverses the result back
    override fun a(text: CaretString): Mask.a {
        val result = super.a(text.reversed())
        // Only the first two fields are reversed back; c and d pass through as computed on the
        // reversed text.
        return Mask.a(
            result.a_5.reversed(),
            result.b.reversed(),
            result.c,
            result.d
        )
    }

    /**
     * Each call creates a new cursor over the given text.
     */
    override fun b(text: CaretString): CaretCursor = MaskCaretCursor(text)
}

/** The format read right to left: reversed, with each bracket pair (escaped or not) turned back around. */
private fun reversedFormat(format: String): String =
    format.reversed()
        .replace("[\\", "\\]")
        .replace("]\\", "\\[")
        .replace("{\\", "\\}")
        .replace("}\\", "\\{")
        .map {
            when (it) {
                '[' -> ']'
                ']' -> '['
                '{' -> '}'
                '}' -> '{'
                else -> it
            }
        }
        .joinToString("")

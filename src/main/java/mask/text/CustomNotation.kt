package mask.text

/** A format character of one's own: inside [ ] it stands for one of [characterSet]. */
data class CustomNotation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean
)

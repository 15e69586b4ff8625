package app.navigation

/**
 * Patterns the input filters and text parsers share. The filter patterns (NAME, SHORT_NAME,
 * TagValidator.regex) match one character, as RegexInputFilter tests each typed character alone.
 */
object NamePatterns {
    /** A character of a channel name. */
    @JvmField val NAME = Regex("[\\p{L}\\p{N} .,'&()\\-]")

    /** A character of a channel's short name, which becomes part of its address. */
    @JvmField val SHORT_NAME = Regex("[a-zA-Z0-9_\\-]")

    /** A YouTube video link; group 1 is the video id. */
    @JvmField val YOUTUBE_PATTERN =
        Regex("(?:youtube\\.com/(?:watch\\?v=|shorts/|embed/)|youtu\\.be/)([\\w-]{11})")

    /** A web link inside a text block. */
    @JvmField val LINK_REGEX = Regex("https?://[^\\s]+")

    /** Interaction text marked bold: *name* first, then _title_; each marker is one character. */
    @JvmField val boldFirst = Regex("\\*[^*]+\\*")
    @JvmField val boldSecond = Regex("_[^_]+_")

    /** Tags: letters, digits and underscores. */
    object TagValidator {
        @JvmField val regex = Regex("[\\p{L}\\p{N}_]")

        @JvmStatic
        fun isValid(tag: String): Boolean = tag.all { regex.matches(it.toString()) }
    }
}

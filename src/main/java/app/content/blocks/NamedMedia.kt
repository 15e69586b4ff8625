package app.content.blocks

/**
 * name is a parameter only, so instances do not store it.
 */
sealed class NamedMedia(name: String) {

}

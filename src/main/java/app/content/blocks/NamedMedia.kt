package app.content.blocks

/**
 * name is a parameter only, so instances do not store it. Its subtypes (TextBlock, GalleryBlock)
 * are Java classes, which cannot extend a sealed class.
 */
abstract class NamedMedia(name: String) {

}

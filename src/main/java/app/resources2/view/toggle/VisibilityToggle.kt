package app.resources2.view.toggle

/** Something that shows or hides its views by turns. */
interface VisibilityToggle {
    fun toggle()
}

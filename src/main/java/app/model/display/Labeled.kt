/*
 * Contract for types exposing one read-only string label.
 */
package app.model.display

interface Labeled {

    val label: String

}

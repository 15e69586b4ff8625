/*
 * Contract for types exposing a read-only title and subtitle string pair.
 */
package app.model.display

interface Titled {

    val title: String

    val subtitle: String

}

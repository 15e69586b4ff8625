/*
 * Declares no members, so implementing it adds no methods.
 */
package app.quabetix.callbacks;

public interface
MakePostMarker {
}

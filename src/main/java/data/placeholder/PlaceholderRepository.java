/*
 * Empty interface: implementing classes need supply no methods at all.
 */
package data.placeholder;

public interface PlaceholderRepository {
}

/*
 * Holds only a shared singleton instance and defines no methods.
 */
package app.mapping.handbook;

public final class HandbookPlaceholderMapper {
    public static final HandbookPlaceholderMapper INSTANCE = new HandbookPlaceholderMapper();
}

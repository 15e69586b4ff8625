/*
 * Holds only a shared singleton instance and defines no methods.
 */
package app.mapping.stub;

public final class StubMapper {
    public static final StubMapper INSTANCE = new StubMapper();
}

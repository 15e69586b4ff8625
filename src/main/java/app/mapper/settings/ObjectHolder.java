/*
 * Provides one shared ObjectHolder instance through INSTANCE; the class holds no state.
 */
package app.mapper.settings;

public final class ObjectHolder {
    public static final ObjectHolder INSTANCE = new ObjectHolder();
}

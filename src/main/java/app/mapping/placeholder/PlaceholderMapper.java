package app.mapping.placeholder;

/**
 * Has no fields or methods of its own; code uses only the shared INSTANCE.
 */
public final class PlaceholderMapper {
    public static final PlaceholderMapper INSTANCE = new PlaceholderMapper();
}

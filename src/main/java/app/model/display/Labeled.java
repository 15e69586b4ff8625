package app.model.display;

/**
 * Contract for items that expose a single label string.
 */
public interface Labeled {

    String getLabel();

}

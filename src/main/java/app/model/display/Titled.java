package app.model.display;

/**
 * Contract for items that expose both a title and a subtitle.
 */
public interface Titled {

    String getTitle();

    String getSubtitle();

}

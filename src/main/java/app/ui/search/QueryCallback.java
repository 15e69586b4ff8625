package app.ui.search;

/**
 * Receives a search query string; implementations decide how to apply it.
 */
public interface QueryCallback {
    void onQuery(String searchQuery);
}

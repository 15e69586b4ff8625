package app.ui.search;

/**
 * Receives a post's link to share; implementations decide how to share it.
 */
public interface QueryCallback {
    void shareUrl(String url);
}

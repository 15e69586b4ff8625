/*
 * Declares a single no-argument callback, onViewsReleased, returning nothing.
 */
package app.ui.base;

public interface ViewReleaseCallback {
    void onViewsReleased();
}

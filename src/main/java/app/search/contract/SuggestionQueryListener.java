/*
 * Callback contract joining ViewReleaseCallback and LoadingView, adding onSuggestionQuery for a
 * query string.
 */
package app.search.contract;

import app.base.view.LoadingView;
import app.ui.base.ViewReleaseCallback;

public interface SuggestionQueryListener extends ViewReleaseCallback, LoadingView {
    void onSuggestionQuery(String q);
}

/*
 * Adds a call that shows a suggestion list to the navigation and error calls of
 * NavigableErrorView.
 */
package app.posts.contract;

import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

import app.base.view.NavigableErrorView;

public interface SuggestionsView extends NavigableErrorView {
  void showSuggestions(List<Suggestion> suggestions);
}

/**
 * Stand-in for floatingsearchview 2.1.1 (its AAR is built on the old android.support library and
 * can't run with androidx): a query box with a list of suggestion rows under it, and the listeners
 * the app sets.
 */
package com.arlib.floatingsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

public class FloatingSearchView extends FrameLayout {

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    public interface OnMenuItemClickListener {
        void onActionMenuItemSelected(MenuItem item);
    }

    private final EditText input;
    private final LinearLayout suggestions;
    private OnSearchListener searchListener;
    private OnFocusChangeListener focusListener;
    private SearchSuggestionsAdapter.OnBindSuggestionCallback bindCallback;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (searchListener != null) searchListener.onSearchAction(getQuery());
            return true;
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusListener == null) return;
            if (hasFocus) focusListener.onFocus();
            else focusListener.onFocusCleared();
        });
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(LinearLayout.VERTICAL);
        column.addView(input);
        column.addView(suggestions);
        addView(column);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    public void setOnBindSuggestionCallback(SearchSuggestionsAdapter.OnBindSuggestionCallback callback) {
        bindCallback = callback;
    }

    /**
     * The listener is ignored in this stub, so no menu item selection ever reaches it; the
     * library's view calls it when the user picks one of the search bar's action menu items.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
    }

    public void setSearchText(CharSequence text) {
        input.setText(text);
    }

    public String getQuery() {
        return input.getText().toString();
    }

    public void clearSearchFocus() {
        input.clearFocus();
        suggestions.removeAllViews();
    }

    public void swapSuggestions(List<? extends SearchSuggestion> items) {
        suggestions.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SearchSuggestion item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            ImageView leftIcon = new ImageView(getContext());
            TextView body = new TextView(getContext());
            body.setText(item.getBody());
            row.addView(leftIcon);
            row.addView(body);
            row.setOnClickListener(v -> {
                if (searchListener != null) searchListener.onSuggestionClicked(item);
            });
            suggestions.addView(row);
            if (bindCallback != null) bindCallback.onBindSuggestion(row, leftIcon, body, item, i);
        }
    }
}

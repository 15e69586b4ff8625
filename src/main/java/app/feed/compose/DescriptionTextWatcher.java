/*
 * Mirrors edits in a view into its PostTextBlock. Each text change is stored as the block's
 * content and then reported through the block's change callback. After each edit, the editable
 * text goes to app.util.ViewUtils.parseHtml with the view's context.
 */
package app.feed.compose;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class DescriptionTextWatcher implements TextWatcher {

    public final View view;
    public final PostTextBlock owner;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text;
        if (s != null) {
            String value = s.toString();
            text = value != null ? value : "";
        } else {
            text = "";
        }

        // Null text is stored as an empty string, and the callback gets the content read back from
        // the block.
        this.owner.setContent(text);
        this.owner.getTextChanged().invoke(this.owner.getContent());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            Context context = this.view.getContext();
            app.util.ViewUtils.parseHtml(s, context, null);
        }
    }

    public DescriptionTextWatcher(View view, PostTextBlock owner) {
        this.view = view;
        this.owner = owner;
    }

}

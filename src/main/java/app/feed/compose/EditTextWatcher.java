/*
 * Copies each text change of the announce field into MakePostAnnounceItem.text, then reports the
 * new text through the item's onTextChangedCallback. The before and after hooks do nothing.
 */
package app.feed.compose;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {

    public final MakePostAnnounceItem owner;

    public EditTextWatcher(MakePostAnnounceItem owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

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

        // A null sequence becomes an empty string, so the callback never receives null.
        this.owner.text = text;
        this.owner.onTextChangedCallback.invoke(this.owner.text);
    }
}

/*
 * Stores each title edit in MakePostTitleItem.text, then reports it through textChangedCallback;
 * only onTextChanged does any work.
 */
package app.feed.compose;

import android.text.Editable;
import android.text.TextWatcher;

public final class TitleTextWatcher implements TextWatcher {

    public final MakePostTitleItem owner;

    public TitleTextWatcher(MakePostTitleItem owner) {
        this.owner = owner;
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

        // Null input is stored as an empty string. The callback is then called with the stored
        // value, so it sees exactly what text now holds.
        this.owner.text = text;
        this.owner.textChangedCallback.invoke(this.owner.text);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

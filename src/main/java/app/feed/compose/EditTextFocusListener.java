/*
 * When the bound field gains focus, hands the owning MakePostAnnounceItem to its onFocusCallback;
 * losing focus is ignored.
 */
package app.feed.compose;

import android.view.View;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final MakePostAnnounceItem owner;

    public EditTextFocusListener(MakePostAnnounceItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.owner.onFocusCallback.invoke(this.owner);
        }
    }
}

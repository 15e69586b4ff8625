/*
 * When the title field gains focus, passes the owning MakePostTitleItem to its focusCallback;
 * losing focus triggers nothing.
 */
package app.feed.compose;

import android.view.View;

public final class TitleFocusListener implements View.OnFocusChangeListener {

    public final MakePostTitleItem owner;

    public TitleFocusListener(MakePostTitleItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.owner.focusCallback.invoke(this.owner);
        }
    }
}

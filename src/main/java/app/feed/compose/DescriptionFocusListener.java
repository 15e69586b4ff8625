/*
 * Forwards focus gains from a view to the owning PostTextBlock's focus callback, passing that
 * block; losing focus does nothing.
 */
package app.feed.compose;

import android.view.View;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {

    public final PostTextBlock owner;

    public DescriptionFocusListener(PostTextBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.owner.getOnFocusCallback().invoke(this.owner);
        }
    }
}

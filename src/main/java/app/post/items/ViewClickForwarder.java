/*
 * Passes a click on to the target view through callOnClick, which runs only the target's click
 * listener, without the sound or accessibility event that performClick adds.
 */
package app.post.items;

import android.view.View;

/**
 * listener przekazujący kliknięcie do podanego widoku
 */
public final class ViewClickForwarder implements View.OnClickListener {

    public final View target;

    public ViewClickForwarder(View view) {
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        this.target.callOnClick();
    }
}

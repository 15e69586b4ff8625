/*
 * Forwards a click on the attached view to the zero-argument function returned by the held item's
 * getAssignClicked(), which is fetched fresh on every click.
 */
package app.feed.channel;

import android.view.View;

import com.valravel.motority.ui.adapter.pages.AssignUserItem;

public final class AssignClickListener implements View.OnClickListener {
    public final AssignUserItem item;

    @Override
    public final void onClick(View view) {
        this.item.getAssignClicked().invoke();
    }

    public AssignClickListener(AssignUserItem assignUserItem) {
        this.item = assignUserItem;
    }
}

/*
 * Click listener that runs the see-all action of the GroupHeaderItem it holds.
 * GroupHeaderItem.bind attaches it only when that action is non-null.
 */
package app.author.ui;

import android.view.View;

public final class HeaderSeeAllClickListener implements View.OnClickListener {

    public final GroupHeaderItem header;

    public HeaderSeeAllClickListener(GroupHeaderItem header) {
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
       header.onSeeAllClicked.invoke();
    }
}

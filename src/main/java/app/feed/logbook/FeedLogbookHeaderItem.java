/*
 * Supplies a fixed header row for the logbook feed; it only names its layout and binds no data.
 */
package app.feed.logbook;

import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class FeedLogbookHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public FeedLogbookHeaderItem() {
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Static header, nothing to bind.
    }

    @Override
    public int getLayout() {
        return R.layout.item_feed_logbook_header;
    }
}

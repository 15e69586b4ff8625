package app.feed.logbook;

import com.valravel.motority.R;

import r.o.a.f;

/**
 * Fixed header row with no model data; only its layout is supplied.
 */
public final class FeedLogbookHeaderItem extends r.o.a.k.b {
    public FeedLogbookHeaderItem() {
    }

    @Override
    public void a(f viewHolder, int position) {
        // Static header, nothing to bind.
    }

    @Override
    public int b() {
        return R.layout.item_feed_logbook_header;
    }
}

package app.author.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks in the media strip to the owning item.
 */
public final class MediaListClickListener implements r.o.a.h {
    public final r.o.a.d<r.o.a.k.a> adapter;
    public final AuthorMediaListItem owner;

    public MediaListClickListener(r.o.a.d<r.o.a.k.a> groupAdapter, AuthorMediaListItem authorMediaListItem) {
        this.adapter = groupAdapter;
        this.owner = authorMediaListItem;
    }

    @Override // r.o.a.h
    public final void a(r.o.a.k.b<r.o.a.f> itemBlock, View view) {
        Intrinsics.checkParameterIsNotNull(itemBlock, "item");
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // Only thumbnail clicks are forwarded, with the index taken from the adapter's t(). Clicks
        // on any other item are ignored.
        if (itemBlock instanceof MediaThumbnailItem) {
            AuthorMediaListItem authorMediaListItem = this.owner;
            authorMediaListItem.itemClicked.invoke(authorMediaListItem.items, Integer.valueOf(this.adapter.t(itemBlock)));
        }
    }
}

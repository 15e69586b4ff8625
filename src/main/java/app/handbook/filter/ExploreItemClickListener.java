/*
 * Passes taps on the authors list of an ExploreItem to its onAuthorClicked callback, together with
 * the tapped author.
 */
package app.handbook.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.Item;

import app.feed.logbook.AuthorPageItem;

/**
 *  Класс прослушки нажатий на автора в элементе [ExploreItem]
 */
public final class ExploreItemClickListener implements OnItemClickListener {

    public final ExploreItem exploreItem;

    /**
     * The RecyclerView argument is not stored; only the item is kept.
     */
    public ExploreItemClickListener(ExploreItem exploreItem, RecyclerView view) {
        this.exploreItem = exploreItem;
    }

    @Override
    public final void onItemClick(Item<?> item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");

        // Taps on any item other than an AuthorPageItem are ignored.
        if (item instanceof AuthorPageItem) {
            this.exploreItem.onAuthorClicked.invoke((((AuthorPageItem)item).author));
        }
    }
}

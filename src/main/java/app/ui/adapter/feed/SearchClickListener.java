package app.ui.adapter.feed;

import android.view.View;

/**
 *  Класс прослушки нажатий на кнопку перехода к поиску в элементе [EmptyFeedItem]
 */
public final class SearchClickListener implements View.OnClickListener {

    public final EmptyFeedItem emptyItem;

    public SearchClickListener(EmptyFeedItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    /**
     * Runs the search callback of the item this listener was created for; the clicked view is not
     * used.
     */
    @Override
    public final void onClick(View v) {
        this.emptyItem.onSearchClicked.invoke();
    }

}

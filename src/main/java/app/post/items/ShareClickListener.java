/*
 * Forwards a tap on the share button to the owning PostStatisticsItem's shareCallback and ignores
 * the clicked view.
 */
package app.post.items;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final PostStatisticsItem item;

    public ShareClickListener(PostStatisticsItem postStatisticsItem) {
        this.item = postStatisticsItem;
    }

    @Override
    public final void onClick(View view) {
        this.item.shareCallback.invoke();
    }
}

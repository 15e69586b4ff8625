/*
 * Routes a click to one of two callbacks on a MakePostMediaItem, chosen by the action code given
 * at construction, and passes the item's media along: code 0 calls the remove callback and code 1
 * the crop callback.
 */
package unnamed;

import android.view.View;

import app.feed.compose.MakePostMediaItem;

public final class ActionInvokeListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ActionInvokeListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MakePostMediaItem item = (MakePostMediaItem) target;
                item.onRemoveCallback.invoke(item.media);
                return;
            }
            case 1: {
                MakePostMediaItem item = (MakePostMediaItem) target;
                item.onCropCallback.invoke(item.media);
                return;
            }
            default: {
                // Any other code throws a NullPointerException, since throw null raises one.
                throw null;
            }
        }
    }
}

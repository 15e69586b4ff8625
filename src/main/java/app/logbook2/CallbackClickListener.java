/*
 * On click, passes the LogbookInfoItem's owner to its onOwnerClicked callback; the clicked view
 * itself is ignored.
 */
package app.logbook2;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final LogbookInfoItem host;

    public CallbackClickListener(LogbookInfoItem host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.onOwnerClicked.invoke(this.host.owner);
    }
}

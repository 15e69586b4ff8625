package app.ui.adapter.error;

import android.view.View;

/**
 *  Класс прослушки нажатий на кнопку перезапуска запроса в элементе [ErrorItem]
 */
public final class ErrorRetryClickListener implements View.OnClickListener {

    public final ErrorItem errorItem;

    public ErrorRetryClickListener(ErrorItem errorItem) {
        this.errorItem = errorItem;
    }

    /**
     * Runs the refresh callback of the item this listener was created for; the clicked view is not
     * used.
     */
    @Override
    public final void onClick(View v) {
        this.errorItem.onRefresh.invoke();
    }
}

/*
 * Makes a click on the view it is attached to reload the fragment's data through loadData, without
 * first resetting pagination as RefreshListener does.
 */
package app.ui.base.refresh;

import android.view.View;

import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment;

public final class RetryClickListener implements View.OnClickListener {

    public final BaseRefreshableFragment fragment;

    public RetryClickListener(BaseRefreshableFragment baseRefreshableFragment) {
        this.fragment = baseRefreshableFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadData();
    }
}

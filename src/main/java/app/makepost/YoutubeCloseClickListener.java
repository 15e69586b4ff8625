/*
 * On click, hides the soft keyboard for the insert dialog's activity and then dismisses the
 * dialog.
 */
package app.makepost;

import android.view.View;

public final class YoutubeCloseClickListener implements View.OnClickListener {
    public final InsertYoutubeDialogFragment fragment;

    public YoutubeCloseClickListener(InsertYoutubeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first, while the fragment still returns its activity.
        app.util.ViewUtils.hideKeyboard(this.fragment.getActivity());
        this.fragment.dismiss();
    }
}

/*
 * Dialog button handler that, on click, asks the manage-logbook fragment for its presenter and
 * tells it to delete the logbook; the dialog and the button index are ignored.
 */
package app.logbook;

import android.content.DialogInterface;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.logbook.ManageLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment;

public final class DeleteLogbookClickListener implements DialogInterface.OnClickListener {
    public final ManageLogbookFragment fragment;

    /**
     * The presenter is fetched from the fragment at click time, so the listener uses whichever
     * presenter the fragment holds then.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        ManageLogbookPresenter presenter = fragment.getPresenter();
        presenter.deleteLogbook();
    }

    public DeleteLogbookClickListener(ManageLogbookFragment manageLogbookFragment) {
        this.fragment = manageLogbookFragment;
    }
}

package unnamed;

import android.content.DialogInterface;

import app.drafts.presentation.DraftView;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

/**
 * Dialog button handler for the post editor. Kind 0 saves a draft and 1 closes the editor. Other
 * kinds throw.
 */
public final class MakePostDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((MakePostFragment) owner).close();
            return;
        }
        MakePostPresenter presenter = ((MakePostFragment) owner).getPresenter();
        // Drafts are capped at 10. With 10 or more already saved, the limit message is shown and
        // nothing is saved. With 9, loading is shown and the save starts.
        if (presenter.draftsCount >= 10) {
            ((DraftView) presenter.getView()).showDraftLimitDialog();
        } else {
            ((DraftView) presenter.getView()).showLoading();
            presenter.saveDraft();
        }
    }

    public MakePostDialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

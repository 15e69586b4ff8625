/*
 * Handles clicks on ManageLogbookFragment. Code 0 shows the remove-logbook dialog. Codes 1 and 2
 * read the slug and the general info from the presenter and hand them to the presenter's view:
 * code 1 as author info and code 2 as author details.
 */
package unnamed;

import android.view.View;

import app.author.profile.AuthorView;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.motority.presentation.presenters.logbook.ManageLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ManageLogbookListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ManageLogbookListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ((ManageLogbookFragment) target).showRemoveLogbookDialog();
                return;
            }

            case 1: {
                ManageLogbookPresenter presenter = ((ManageLogbookFragment) target).getPresenter();
                AuthorView view = (AuthorView) presenter.getView();
                // mSlug and generalInfo must both be set before code 1 or code 2 is clicked. If
                // either is missing, the uninitialised-property exception is thrown and nothing is
                // shown.
                String slug = presenter.mSlug;
                if (slug == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSlug");
                    throw null;
                }
                AuthorGeneralInfo generalInfo = presenter.getGeneralInfo();
                if (generalInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("generalInfo");
                    throw null;
                }
                view.showAuthorInfo(slug, generalInfo);
                return;
            }

            case 2: {
                // Same lookups and checks as code 1; only the view method called at the end
                // differs.
                ManageLogbookPresenter presenter = ((ManageLogbookFragment) target).getPresenter();
                AuthorView view = (AuthorView) presenter.getView();
                String slug = presenter.mSlug;
                if (slug == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSlug");
                    throw null;
                }
                AuthorGeneralInfo generalInfo = presenter.getGeneralInfo();
                if (generalInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("generalInfo");
                    throw null;
                }
                view.showAuthorDetails(slug, generalInfo);
                return;
            }

            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}

/*
 * Handles clicks on an AuthorVerificationFragment. Code 0 opens the image picker when
 * write-storage permission is already granted, and otherwise only asks for that permission through
 * the fragment's launcher. Code 1 shows loading on the presenter's view and submits the
 * verification for the author slug taken from the fragment arguments. Both codes expect the
 * fragment as the target.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import app.util.ViewUtils;
import app.imagepicker.view.ImagePickerView;

import com.valravel.motority.presentation.presenters.author_verification.AuthorVerificationPresenter;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.ui.fragment.author_verification.AuthorVerificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorVerificationListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public AuthorVerificationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Without the permission, this branch only starts the request and does not open
                // the picker.
                if (ViewUtils.hasPermission((AuthorVerificationFragment) target, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    AuthorVerificationFragment.openImagePicker((AuthorVerificationFragment) target);
                else
                    ((AuthorVerificationFragment) target).requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                return;
            }
            case 1: {
                AuthorVerificationPresenter presenter = ((AuthorVerificationFragment) target).presenter;
                // Submitting before the presenter is initialised throws the uninitialised-property
                // exception.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                String slug = ((AuthorVerificationFragment) target).getArgs().author.slug;
                // A null slug in the arguments fails here, before loading is shown or anything is
                // submitted.
                Intrinsics.checkNotNullParameter(slug, "slug");
                ((ImagePickerView) presenter.getView()).showLoading();
                presenter.submit(slug);
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}

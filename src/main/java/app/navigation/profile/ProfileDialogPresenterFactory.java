/*
 * Supplies a one-entry list of bindings for ProfileBottomSheetDialog, whose single binding creates
 * a new ProfileDialogPresenter and assigns a given one to the dialog's presenter field.
 */
package app.navigation.profile;

import com.valravel.motority.presentation.presenters.profile.ProfileDialogPresenter;
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

/**
 * Injects the presenter into the profile bottom sheet dialog
 */
public class ProfileDialogPresenterFactory
    extends j<ProfileBottomSheetDialog>
{
    /**
     * Each call builds a new one-element list holding a new PresenterBinding.
     */
    @Override
    public List<r.d.a.n.a<ProfileBottomSheetDialog>> a() {
        List<r.d.a.n.a<ProfileBottomSheetDialog>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding
        extends r.d.a.n.a<ProfileBottomSheetDialog>
    {
        public PresenterBinding() {
            // Passes the field name "presenter", null, and the presenter class to the base type.
            super("presenter", null, ProfileDialogPresenter.class);
        }

        @Override
        public void a(ProfileBottomSheetDialog target, g value) {
            // The value is cast without a check, so any other presenter type throws a
            // ClassCastException.
            target.presenter = (ProfileDialogPresenter)value;

        }

        @Override
        public g b(ProfileBottomSheetDialog target) {
            // A new presenter is created on each call, without reading the dialog.
            return new ProfileDialogPresenter();
        }
    }
}

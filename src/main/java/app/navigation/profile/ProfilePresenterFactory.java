/*
 * Supplies ProfileFragment with its presenter: a() returns a one-element list holding the binding
 * below, whose b() builds a new ProfilePresenter and whose a() stores a given presenter into the
 * fragment's mPresenter field.
 */
package app.navigation.profile;

import com.valravel.motority.presentation.presenters.profile.ProfilePresenter;
import com.valravel.motority.ui.fragment.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterFactory extends r.d.a.j<ProfileFragment> {

    @Override
    public List<r.d.a.n.a<ProfileFragment>> a() {
        List<r.d.a.n.a<ProfileFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ProfilePresenterBinding());
        return bindings;
    }

    public class ProfilePresenterBinding extends r.d.a.n.a<ProfileFragment> {

        public ProfilePresenterBinding() {
            // The name passed up is the fragment field that a() assigns, and the class is the type
            // that b() creates.
            super("mPresenter", null, ProfilePresenter.class);
        }

        @Override public void a(ProfileFragment object, r.d.a.g presenter) {
            object.mPresenter = (ProfilePresenter) presenter;
        }

        @Override public r.d.a.g b(ProfileFragment target) {
            return new ProfilePresenter();
        }
    }
}

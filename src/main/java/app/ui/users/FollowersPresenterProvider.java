/*
 * Wires a FollowersPresenter into FollowersFragment: a() lists one FollowersPresenterField, whose
 * b creates a new presenter and whose two-argument a casts its second argument and stores it in
 * the fragment's _presenter field.
 */
package app.ui.users;

import com.valravel.motority.presentation.presenters.users.FollowersPresenter;
import com.valravel.motority.ui.fragment.users.FollowersFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class FollowersPresenterProvider extends j<FollowersFragment> {
    @Override
    public List<r.d.a.n.a<FollowersFragment>> a() {
        ArrayList<r.d.a.n.a<FollowersFragment>> fields = new ArrayList<>(1);
        fields.add(new FollowersPresenterField());
        return fields;
    }

    public class FollowersPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((FollowersFragment) o)._presenter = (FollowersPresenter) presenter;
        }

        @Override
        public g b(Object suggested) {
            FollowersFragment reference = (FollowersFragment) suggested;
            // Every call returns a new presenter; nothing is read from the fragment.
            return new FollowersPresenter();
        }

        public FollowersPresenterField() {
            // "_presenter" matches the field that the two-argument a assigns.
            super("_presenter", null, FollowersPresenter.class);
        }
    }
}

/*
 * Supplies FollowingFragment with its presenter: a() returns a one-element list holding
 * FollowingPresenterField, whose b makes a fresh FollowingPresenter and whose two-argument a
 * writes a cast presenter into _presenter.
 */
package app.ui.users;

import com.valravel.motority.presentation.presenters.users.FollowingPresenter;
import com.valravel.motority.ui.fragment.users.FollowingFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class FollowingPresenterProvider extends j<FollowingFragment> {
    @Override
    public List<r.d.a.n.a<FollowingFragment>> a() {
        ArrayList<r.d.a.n.a<FollowingFragment>> fields = new ArrayList<>(1);
        fields.add(new FollowingPresenterField());
        return fields;
    }

    public class FollowingPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((FollowingFragment) o)._presenter = (FollowingPresenter) presenter;
        }

        @Override
        public g b(Object following) {
            FollowingFragment reference = (FollowingFragment) following;
            // The fragment argument is not consulted, so each call produces a separate presenter.
            return new FollowingPresenter();
        }

        public FollowingPresenterField() {
            // The "_presenter" name given to super is the field the two-argument a writes.
            super("_presenter", null, FollowingPresenter.class);
        }
    }
}

/*
 * Supplies MutedPostersFragment with an AuthorsListPresenter: a() returns a one-element list of
 * the binding below, which creates the presenter in b() and writes it into the fragment's
 * _presenter field in a().
 */
package app.navigation.settings;

import com.valravel.motority.ui.fragment.settings.MutedPostersFragment;

import java.util.ArrayList;
import java.util.List;

import app.author.presenters.AuthorsListPresenter;

public class MutedPostersPresenterFactory extends r.d.a.j<MutedPostersFragment> {

    @Override
    public List<r.d.a.n.a<MutedPostersFragment>> a() {
        List<r.d.a.n.a<MutedPostersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new MutedPostersPresenterBinding());
        return bindings;
    }

    public class MutedPostersPresenterBinding extends r.d.a.n.a<MutedPostersFragment> {

        public MutedPostersPresenterBinding() {
            super("_presenter", null, AuthorsListPresenter.class);
        }

        @Override public void a(MutedPostersFragment object, r.d.a.g presenter) {
            // The cast throws ClassCastException if the supplied presenter is not an
            // AuthorsListPresenter.
            object._presenter = (AuthorsListPresenter) presenter;
        }

        @Override public r.d.a.g b(MutedPostersFragment target) {
            return new AuthorsListPresenter();
        }
    }
}

/*
 * Supplies BlockedPostersFragment with a presenter of type AuthorPostersPresenter: a() returns a
 * list with the one binding below, which creates the presenter in b() and writes it into the
 * fragment's _presenter field in a().
 */
package app.navigation.settings;

import com.valravel.motority.ui.fragment.settings.BlockedPostersFragment;

import java.util.ArrayList;
import java.util.List;

import app.author.presenters.AuthorPostersPresenter;

public class BlockedPostersPresenterFactory extends r.d.a.j<BlockedPostersFragment> {

    @Override
    public List<r.d.a.n.a<BlockedPostersFragment>> a() {
        List<r.d.a.n.a<BlockedPostersFragment>> bindings = new ArrayList<>(1);
        bindings.add(new BlockedPostersPresenterBinding());
        return bindings;
    }

    public class BlockedPostersPresenterBinding extends r.d.a.n.a<BlockedPostersFragment> {

        public BlockedPostersPresenterBinding() {
            super("_presenter", null, AuthorPostersPresenter.class);
        }

        @Override public void a(BlockedPostersFragment object, r.d.a.g presenter) {
            // The cast throws ClassCastException if anything other than an AuthorPostersPresenter
            // is passed in.
            object._presenter = (AuthorPostersPresenter) presenter;
        }

        @Override public r.d.a.g b(BlockedPostersFragment target) {
            return new AuthorPostersPresenter();
        }
    }
}

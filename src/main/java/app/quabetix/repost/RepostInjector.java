/*
 * Gives MakeRepostFragment one binding. Its b method creates a new MakeRepostPresenter, and its a
 * method puts a given presenter into the fragment's presenter field. RepostItemClickListener reads
 * that field and throws if it was never assigned.
 */
package app.quabetix.repost;

import com.valravel.motority.presentation.presenters.quabetix.MakeRepostPresenter;
import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;

import java.util.ArrayList;
import java.util.List;

public class RepostInjector extends r.d.a.j<MakeRepostFragment> {
    @Override
    public List<r.d.a.n.a<MakeRepostFragment>> a() {
        List<r.d.a.n.a<MakeRepostFragment>> bindings = new ArrayList<>(1);
        bindings.add(new RepostPresenterBinding());
        return bindings;
    }

    public class RepostPresenterBinding extends r.d.a.n.a {

        public RepostPresenterBinding() {
            super("presenter", null, MakeRepostPresenter.class);
        }

        /**
         * The casts throw ClassCastException for a target or presenter of any other type.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((MakeRepostFragment) target).presenter = (MakeRepostPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new MakeRepostPresenter();
        }
    }
}

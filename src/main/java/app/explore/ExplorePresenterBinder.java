/*
 * Returns a list with one provider for ExploreFragment: b() builds a new ExplorePresenter and a()
 * writes a given one into the fragment's explorePresenter field.
 */
package app.explore;

import com.valravel.motority.presentation.presenters.explore.ExplorePresenter;
import com.valravel.motority.ui.fragment.explore.ExploreFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class ExplorePresenterBinder extends j<ExploreFragment> {

    @Override
    public List<r.d.a.n.a<ExploreFragment>> a() {
        List<r.d.a.n.a<ExploreFragment>> result = new ArrayList<>(1);
        result.add(new ExplorePresenterProvider());
        return result;
    }

    public class ExplorePresenterProvider extends r.d.a.n.a<ExploreFragment> {

        public ExplorePresenterProvider() {
            // "explorePresenter" has to match the field written in a(); the middle argument is
            // null.
            super("explorePresenter", null, ExplorePresenter.class);
        }

        @Override
        public void a(ExploreFragment target, g presenter) {
            // Any object that is not an ExplorePresenter fails this cast.
            target.explorePresenter = (ExplorePresenter) presenter;
        }

        @Override
        public g b(ExploreFragment target) {
            return new ExplorePresenter();
        }
    }
}

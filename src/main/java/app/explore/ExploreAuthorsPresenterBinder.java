/*
 * Gives back a list holding one provider, which creates an ExploreAuthorsPresenter and stores it
 * in ExploreAuthorsFragment's mExploreAuthorsPresenter field.
 */
package app.explore;

import com.valravel.motority.presentation.presenters.explore.ExploreAuthorsPresenter;
import com.valravel.motority.ui.fragment.explore.ExploreAuthorsFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class ExploreAuthorsPresenterBinder extends j<ExploreAuthorsFragment> {


    @Override
    public List<r.d.a.n.a<ExploreAuthorsFragment>> a() {
        List<r.d.a.n.a<ExploreAuthorsFragment>> result = new ArrayList<>(1);
        result.add(new ExploreAuthorsPresenterProvider());
        return result;
    }

    public class ExploreAuthorsPresenterProvider extends r.d.a.n.a<ExploreAuthorsFragment> {
        public ExploreAuthorsPresenterProvider() {
            // The first argument names the field that a() assigns and must stay in step with it;
            // the second argument is null.
            super("mExploreAuthorsPresenter", null, ExploreAuthorsPresenter.class);
        }

        @Override
        public void a(ExploreAuthorsFragment target, g presenter) {
            // The cast throws ClassCastException if the object passed in is not an
            // ExploreAuthorsPresenter.
            target.mExploreAuthorsPresenter = (ExploreAuthorsPresenter) presenter;
        }

        @Override
        public g b(ExploreAuthorsFragment target) {
            return new ExploreAuthorsPresenter();
        }
    }
}

/*
 * Supplies FeedFragment with one provider, which creates a FeedPresenter in b() and assigns one to
 * the fragment's _presenter field in a().
 */
package app.feed;

import com.valravel.motority.presentation.presenters.feed.FeedPresenter;
import com.valravel.motority.ui.fragment.feed.FeedFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class FeedPresenterBinder extends j<FeedFragment> {
    @Override
    public List<r.d.a.n.a<FeedFragment>> a() {
        List<r.d.a.n.a<FeedFragment>> list = new ArrayList<>(1);
        list.add(new FeedPresenterProvider());
        return list;
    }

    public class FeedPresenterProvider extends r.d.a.n.a<FeedFragment> {

        public FeedPresenterProvider() {
            // The string repeats the field name used in a(), leading underscore included; the
            // second argument is null.
            super("_presenter", null, FeedPresenter.class);
        }

        @Override
        public void a(FeedFragment target, g presenter) {
            // Throws ClassCastException if the object is not a FeedPresenter.
            target._presenter = (FeedPresenter) presenter;
        }

        @Override
        public g b(FeedFragment target) {
            return new FeedPresenter();
        }
    }
}

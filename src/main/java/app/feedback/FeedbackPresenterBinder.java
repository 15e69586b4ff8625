/*
 * Returns a single provider for FeedbackFragment that builds a FeedbackPresenter in b() and stores
 * a given presenter in the fragment's presenter field in a().
 */
package app.feedback;

import com.valravel.motority.presentation.presenters.feedback.FeedbackPresenter;
import com.valravel.motority.ui.fragment.feedback.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class FeedbackPresenterBinder extends j<FeedbackFragment> {

    @Override
    public List<r.d.a.n.a<FeedbackFragment>> a() {
        List<r.d.a.n.a<FeedbackFragment>> list = new ArrayList<>(1);
        list.add(new FeedbackPresenterProvider());
        return list;
    }

    public class FeedbackPresenterProvider extends r.d.a.n.a<FeedbackFragment> {
        public FeedbackPresenterProvider() {
            // "presenter" names the field written in a() and must change with it; the second
            // argument is null.
            super("presenter", null, FeedbackPresenter.class);
        }

        @Override
        public void a(FeedbackFragment target, g presenter) {
            // The cast accepts only a FeedbackPresenter and throws ClassCastException otherwise.
            target.presenter = (FeedbackPresenter) presenter;
        }

        @Override
        public g b(FeedbackFragment target) {
            return new FeedbackPresenter();
        }
    }
}

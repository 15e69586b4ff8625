/*
 * Provides one object that can create a FeedbackPopupPresenter and set a presenter into
 * FeedbackPopupFragment's feedbackPresenter field, the same field the fragment declares.
 */
package app.feedback;

import com.valravel.motority.presentation.presenters.feedback.FeedbackPopupPresenter;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class FeedbackPopupPresenterBinder extends j<FeedbackPopupFragment> {
    @Override
    public List<r.d.a.n.a<FeedbackPopupFragment>> a() {
        List<r.d.a.n.a<FeedbackPopupFragment>> result = new ArrayList<>(1);
        result.add(new FeedbackPopupPresenterProvider());
        return result;
    }

    public class FeedbackPopupPresenterProvider extends r.d.a.n.a<FeedbackPopupFragment> {

        public FeedbackPopupPresenterProvider() {
            // The field name given here must match the one assigned in a(); the second argument is
            // null.
            super("feedbackPresenter", null, FeedbackPopupPresenter.class);
        }

        @Override
        public void a(FeedbackPopupFragment target, g presenter) {
            // A presenter of any other type fails this cast with ClassCastException.
            target.feedbackPresenter = (FeedbackPopupPresenter) presenter;
        }

        @Override
        public g b(FeedbackPopupFragment target) {
            return new FeedbackPopupPresenter();
        }
    }
}

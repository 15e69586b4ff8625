/*
 * Supplies the presenter binding list for SplashActivity. a() returns a single
 * SplashPresenterBinding. In that binding, b builds a new SplashPresenter and a(view, presenter)
 * stores the given presenter in the activity's presenter field.
 */
package app.ui.listeners;

import com.valravel.motority.presentation.presenters.SplashPresenter;
import com.valravel.motority.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenters extends r.d.a.j<SplashActivity> {

    @Override
    public List<r.d.a.n.a<SplashActivity>> a() {
        ArrayList<r.d.a.n.a<SplashActivity>> bindings = new ArrayList<>(1);
        bindings.add(new SplashPresenterBinding());
        return bindings;
    }

    public class SplashPresenterBinding extends r.d.a.n.a<SplashActivity> {

        @Override
        public void a(SplashActivity view, r.d.a.g presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // SplashPresenter.
            view.presenter = (SplashPresenter) presenter;
        }

        @Override
        public r.d.a.g b(SplashActivity view) {
            return new SplashPresenter();
        }

        public SplashPresenterBinding() {
            super("presenter", null, SplashPresenter.class);
        }
    }
}

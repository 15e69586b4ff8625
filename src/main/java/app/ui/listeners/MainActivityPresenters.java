/*
 * Supplies the presenter binding list for MainActivity. a() returns a single MainPresenterBinding.
 * In that binding, b builds a new MainPresenter and a(view, presenter) stores the given presenter
 * in the activity's presenter field.
 */
package app.ui.listeners;

import com.valravel.motority.presentation.MainPresenter;
import com.valravel.motority.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPresenters extends r.d.a.j<MainActivity> {

    @Override
    public List<r.d.a.n.a<MainActivity>> a() {
        ArrayList<r.d.a.n.a<MainActivity>> bindings = new ArrayList<>(1);
        bindings.add(new MainPresenterBinding());
        return bindings;
    }

    public class MainPresenterBinding extends r.d.a.n.a<MainActivity> {

        @Override
        public void a(MainActivity view, r.d.a.g presenter) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // MainPresenter.
            view.presenter = (MainPresenter) presenter;
        }

        @Override
        public r.d.a.g b(MainActivity view) {
            return new MainPresenter();
        }

        public MainPresenterBinding() {
            super("presenter", null, MainPresenter.class);
        }
    }
}

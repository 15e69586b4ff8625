/*
 * Supplies StartFragment with one presenter binding, stored under the field name "presenter". The
 * binding's b makes a new AuthPresenter for the fragment, and its a stores the presenter it is
 * handed into that field.
 */
package app.client.core.ui.fragment;

import com.valravel.motority.presentation.presenters.auth.AuthPresenter;
import com.valravel.motority.ui.fragment.StartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for StartFragment, whose presenter field holds an
 * AuthPresenter.
 */
public class StartPresenters extends r.d.a.j<StartFragment> {

    @Override
    public List<r.d.a.n.a<StartFragment>> a() {
        List<r.d.a.n.a<StartFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends r.d.a.n.a<StartFragment> {

        public PresenterBinding() {
            // The second argument is passed as null, and AuthPresenter is given as the presenter
            // type.
            super("presenter", null, AuthPresenter.class);
        }

        @Override
        public void a(StartFragment target, r.d.a.g presenter) {
            // A presenter of any other type throws ClassCastException here.
            target.presenter = (AuthPresenter) presenter;
        }

        @Override
        public r.d.a.g b(StartFragment target) {
            return new AuthPresenter();
        }
    }
}

/*
 * Supplies the presenter binding for RegistrationFragment as a one-element list from a(). Its
 * binder creates a new RegistrationPresenter in b and, in a, stores the given presenter into the
 * fragment's presenter field.
 */
package app.ui.auth;

import com.valravel.motority.presentation.presenters.auth.RegistrationPresenter;
import com.valravel.motority.ui.fragment.auth.RegistrationFragment;

import java.util.ArrayList;
import java.util.List;

public class RegistrationPresenterProvider extends r.d.a.j<RegistrationFragment> {

    public class RegistrationPresenterBinder extends r.d.a.n.a {
        public RegistrationPresenterBinder() {
            super("presenter", null, RegistrationPresenter.class);
        }

        /**
         * Both casts are unchecked, so a target or presenter of another type fails with
         * ClassCastException.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((RegistrationFragment) target).presenter = (RegistrationPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new RegistrationPresenter();
        }
    }

    @Override
    public List<r.d.a.n.a<RegistrationFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new RegistrationPresenterBinder());
        return arrayList;
    }
}

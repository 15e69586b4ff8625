/*
 * Supplies the single presenter binding for AuthFragment: a() returns a one-element list whose
 * binder creates a fresh AuthPresenter in b and, in a, stores a given presenter into the
 * fragment's presenter field.
 */
package app.ui.auth;

import com.valravel.motority.presentation.presenters.auth.AuthPresenter;
import com.valravel.motority.ui.fragment.auth.AuthFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthPresenterProvider extends r.d.a.j<AuthFragment> {

    public class AuthPresenterBinder extends r.d.a.n.a {
        public AuthPresenterBinder() {
            super("presenter", null, AuthPresenter.class);
        }

        /**
         * Both casts are unchecked, so a target that is not an AuthFragment or a presenter that is
         * not an AuthPresenter fails with ClassCastException.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((AuthFragment) target).presenter = (AuthPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new AuthPresenter();
        }
    }

    @Override
    public List<r.d.a.n.a<AuthFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AuthPresenterBinder());
        return arrayList;
    }
}

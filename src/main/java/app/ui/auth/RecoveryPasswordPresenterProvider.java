/*
 * Supplies the presenter binding for RecoveryPasswordFragment as a one-element list from a(). Its
 * binder creates a new RecoveryPasswordPresenter in b and, in a, writes the presenter it is given
 * into the fragment's presenter field, which RecoverPasswordClickListener later reads.
 */
package app.ui.auth;

import com.valravel.motority.presentation.presenters.auth.RecoveryPasswordPresenter;
import com.valravel.motority.ui.fragment.auth.RecoveryPasswordFragment;

import java.util.ArrayList;
import java.util.List;

public class RecoveryPasswordPresenterProvider extends r.d.a.j<RecoveryPasswordFragment> {

    public class RecoveryPasswordPresenterBinder extends r.d.a.n.a {
        public RecoveryPasswordPresenterBinder() {
            super("presenter", null, RecoveryPasswordPresenter.class);
        }

        /**
         * Both casts are unchecked, so a mismatched target or presenter fails with
         * ClassCastException.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((RecoveryPasswordFragment) target).presenter = (RecoveryPasswordPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new RecoveryPasswordPresenter();
        }
    }

    @Override
    public List<r.d.a.n.a<RecoveryPasswordFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new RecoveryPasswordPresenterBinder());
        return arrayList;
    }
}

/*
 * Supplies ChangeLanguageFragment with its presenter: a() returns a one-element list of the
 * binding below, whose b() builds a fresh ChangeLanguagePresenter and whose a() stores a presenter
 * into the fragment's presenter field, the field that ChangeLanguageConfirmListener later reads.
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.ChangeLanguagePresenter;
import com.valravel.motority.ui.fragment.settings.ChangeLanguageFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeLanguagePresenterFactory extends r.d.a.j<ChangeLanguageFragment> {

    @Override
    public List<r.d.a.n.a<ChangeLanguageFragment>> a() {
        List<r.d.a.n.a<ChangeLanguageFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ChangeLanguagePresenterBinding());
        return bindings;
    }

    public class ChangeLanguagePresenterBinding extends r.d.a.n.a<ChangeLanguageFragment> {

        public ChangeLanguagePresenterBinding() {
            // The field name passed up matches the one that a() writes.
            super("presenter", null, ChangeLanguagePresenter.class);
        }

        @Override public void a(ChangeLanguageFragment object, r.d.a.g presenter) {
            object.presenter = (ChangeLanguagePresenter) presenter;
        }

        @Override public r.d.a.g b(ChangeLanguageFragment target) {
            return new ChangeLanguagePresenter();
        }
    }
}

/*
 * Supplies SettingsFragment with its presenter: a() returns a one-element list of the binding
 * below, whose b() makes a new SettingsPresenter and whose a() stores a presenter in the
 * fragment's presenter field.
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.SettingsPresenter;
import com.valravel.motority.ui.fragment.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterFactory extends r.d.a.j<SettingsFragment> {

    @Override
    public List<r.d.a.n.a<SettingsFragment>> a() {
        List<r.d.a.n.a<SettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SettingsPresenterBinding());
        return bindings;
    }

    public class SettingsPresenterBinding extends r.d.a.n.a<SettingsFragment> {

        public SettingsPresenterBinding() {
            // The field name passed up matches the field that a() assigns.
            super("presenter", null, SettingsPresenter.class);
        }

        @Override public void a(SettingsFragment object, r.d.a.g presenter) {
            object.presenter = (SettingsPresenter) presenter;
        }

        @Override public r.d.a.g b(SettingsFragment target) {
            return new SettingsPresenter();
        }
    }
}

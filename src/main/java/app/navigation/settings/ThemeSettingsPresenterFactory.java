/*
 * Supplies ThemeSettingsFragment with its presenter: a() returns a one-element list of the binding
 * below, whose b() makes a new ThemeSettingsPresenter and whose a() stores a presenter in the
 * fragment's presenter field.
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.ThemeSettingsPresenter;
import com.valravel.motority.ui.fragment.settings.ThemeSettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class ThemeSettingsPresenterFactory extends r.d.a.j<ThemeSettingsFragment> {

    @Override
    public List<r.d.a.n.a<ThemeSettingsFragment>> a() {
        List<r.d.a.n.a<ThemeSettingsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ThemeSettingsPresenterBinding());
        return bindings;
    }

    public class ThemeSettingsPresenterBinding extends r.d.a.n.a<ThemeSettingsFragment> {

        public ThemeSettingsPresenterBinding() {
            super("presenter", null, ThemeSettingsPresenter.class);
        }

        @Override public void a(ThemeSettingsFragment object, r.d.a.g presenter) {
            // The cast throws ClassCastException if the presenter handed in is not a
            // ThemeSettingsPresenter.
            object.presenter = (ThemeSettingsPresenter) presenter;
        }

        @Override public r.d.a.g b(ThemeSettingsFragment target) {
            return new ThemeSettingsPresenter();
        }
    }
}

/*
 * Supplies a single binding for SelectCityDialogFragment. Its b method creates a new
 * SelectCityPresenter, and its a method stores a given presenter into the dialog's
 * selectCityPresenter field.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.SelectCityPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenterProvider extends r.d.a.j<SelectCityDialogFragment> {

    @Override
    public List<r.d.a.n.a<SelectCityDialogFragment>> a() {
        // The list is sized for the one binding it holds.
        List<r.d.a.n.a<SelectCityDialogFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SelectCityPresenterBinding());
        return bindings;
    }

    public class SelectCityPresenterBinding extends r.d.a.n.a {

        /**
         * Casts both arguments, so a wrong dialog or presenter type throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void a(Object instance, r.d.a.g presenter) {
            ((SelectCityDialogFragment)instance).selectCityPresenter = (SelectCityPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object instance) {
            // The instance is cast but not otherwise used, and each call returns a new presenter.
            SelectCityDialogFragment clazz = (SelectCityDialogFragment)instance;
            return new SelectCityPresenter();
        }

        public SelectCityPresenterBinding() {
            // Passes the field name selectCityPresenter and the presenter class up to the
            // superclass.
            super("selectCityPresenter", null, SelectCityPresenter.class);
        }
    }
}

/*
 * Supplies a single binding for VehicleDetailsFragment. Its b method creates a new
 * VehicleDetailsPresenter, and its a method stores a given presenter into the fragment's presenter
 * field. The vehicle details watchers and listeners reach that presenter through getPresenter.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailsPresenterProvider extends r.d.a.j<VehicleDetailsFragment> {

    @Override
    public List<r.d.a.n.a<VehicleDetailsFragment>> a() {
        // The list is sized for the one binding it holds.
        List<r.d.a.n.a<VehicleDetailsFragment>> bindings = new ArrayList<>(1);
        bindings.add(new VehicleDetailsPresenterBinding());
        return bindings;
    }

    public class VehicleDetailsPresenterBinding extends r.d.a.n.a {

        /**
         * Casts both arguments, so a wrong fragment or presenter type throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void a(Object instance, r.d.a.g presenter) {
            ((VehicleDetailsFragment)instance).presenter = (VehicleDetailsPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object instance) {
            // The instance is cast but not otherwise used, and each call returns a new presenter.
            VehicleDetailsFragment clazz = (VehicleDetailsFragment)instance;
            return new VehicleDetailsPresenter();
        }

        public VehicleDetailsPresenterBinding() {
            // Passes the field name presenter and the VehicleDetailsPresenter class up to the
            // superclass.
            super("presenter", null, VehicleDetailsPresenter.class);
        }
    }
}

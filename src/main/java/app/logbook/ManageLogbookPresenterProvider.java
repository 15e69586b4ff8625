/*
 * Supplies a single binding for ManageLogbookFragment. Its b method creates a new
 * ManageLogbookPresenter, and its a method stores a given presenter into the fragment's presenter
 * field. That field is the one DeleteLogbookClickListener later reads through getPresenter.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.ManageLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment;

import java.util.ArrayList;
import java.util.List;

public class ManageLogbookPresenterProvider extends r.d.a.j<ManageLogbookFragment> {

    @Override
    public List<r.d.a.n.a<ManageLogbookFragment>> a() {
        // The list is sized for the one binding it holds.
        List<r.d.a.n.a<ManageLogbookFragment>> bindings = new ArrayList<>(1);
        bindings.add(new ManageLogbookPresenterBinding());
        return bindings;
    }

    public class ManageLogbookPresenterBinding extends r.d.a.n.a {

        /**
         * Casts both arguments, so a wrong fragment or presenter type throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void a(Object instance, r.d.a.g presenter) {
            ((ManageLogbookFragment)instance).presenter = (ManageLogbookPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object instance) {
            // The instance is cast but not otherwise used, and each call returns a new presenter.
            ManageLogbookFragment clazz = (ManageLogbookFragment)instance;
            return new ManageLogbookPresenter();
        }

        public ManageLogbookPresenterBinding() {
            // Passes the field name presenter and the ManageLogbookPresenter class up to the
            // superclass.
            super("presenter", null, ManageLogbookPresenter.class);
        }
    }
}

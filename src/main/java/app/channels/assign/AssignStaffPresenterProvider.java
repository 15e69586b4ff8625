/*
 * Wires AssignStaffFragment to an AssignStaffPresenter through one binding, and a() returns a
 * one-element list holding that binding.
 */
package app.channels.assign;

import com.valravel.motority.presentation.presenters.channels.AssignStaffPresenter;
import com.valravel.motority.ui.fragment.channels.assign.AssignStaffFragment;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

import java.util.ArrayList;
import java.util.List;

public class AssignStaffPresenterProvider extends j<AssignStaffFragment> {

    @Override
    public List<a<AssignStaffFragment>> a() {
        List<a<AssignStaffFragment>> result = new ArrayList<>(1);
        result.add(new AssignStaffPresenterBinding());
        return result;
    }

    //region Presenter binding
    public class AssignStaffPresenterBinding extends a {

        public AssignStaffPresenterBinding() {
            // Passes the superclass the name "presenter", which is the field that a(target,
            // presenter) writes, then a null second argument and the presenter class.
            super("presenter", null, AssignStaffPresenter.class);
        }

        /**
         * Casts the target and stores the presenter in its public field. A target of any other
         * type throws ClassCastException.
         */
        @Override
        public void a(Object target, g presenter) {
            ((AssignStaffFragment)target).presenter = (AssignStaffPresenter) presenter;
        }

        /**
         * Builds a new AssignStaffPresenter on every call. The target is cast, but nothing is read
         * from it.
         */
        @Override
        public g b(Object target) {
            AssignStaffFragment fragment = (AssignStaffFragment) target;

            return new AssignStaffPresenter();
        }
    }
    //endregion
}

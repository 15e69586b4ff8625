/*
 * Gives MakePostRequiredFragment one binding. Its b method builds a fresh
 * MakePostRequiredPresenter, and its a method stores a given presenter in the fragment's presenter
 * field. The binding is constructed with that field's name, a null second argument and the
 * presenter class.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.MakePostRequiredPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment;

import java.util.ArrayList;
import java.util.List;

public class MakePostRequiredInjector extends r.d.a.j<MakePostRequiredFragment> {
    @Override
    public List<r.d.a.n.a<MakePostRequiredFragment>> a() {
        List<r.d.a.n.a<MakePostRequiredFragment>> bindings = new ArrayList<>(1);
        bindings.add(new MakePostRequiredPresenterBinding());
        return bindings;
    }

    public class MakePostRequiredPresenterBinding extends r.d.a.n.a {

        public MakePostRequiredPresenterBinding() {
            super("presenter", null, MakePostRequiredPresenter.class);
        }

        /**
         * Both casts throw ClassCastException if target is not a MakePostRequiredFragment or
         * presenter is not a MakePostRequiredPresenter.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((MakePostRequiredFragment) target).presenter = (MakePostRequiredPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new MakePostRequiredPresenter();
        }
    }
}

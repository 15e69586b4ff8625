/*
 * Gives OnboardingSelectMakeFragment one binding. Its b method creates a new SelectMakePresenter,
 * and its a method stores a given presenter in the fragment's mSelectCarPresenter field.
 * MakeSearchQueryListener reads that same field and throws if it is still unassigned.
 */
package app.onboarding;

import com.valravel.motority.presentation.presenters.logbook.SelectMakePresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectMakeFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSelectMakeInjector extends r.d.a.j<OnboardingSelectMakeFragment> {
    @Override
    public List<r.d.a.n.a<OnboardingSelectMakeFragment>> a() {
        List<r.d.a.n.a<OnboardingSelectMakeFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SelectMakePresenterBinding());
        return bindings;
    }

    public class SelectMakePresenterBinding extends r.d.a.n.a {

        public SelectMakePresenterBinding() {
            // The name given here is the same field name that a writes, mSelectCarPresenter, not
            // presenter.
            super("mSelectCarPresenter", null, SelectMakePresenter.class);
        }

        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((OnboardingSelectMakeFragment) target).mSelectCarPresenter = (SelectMakePresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new SelectMakePresenter();
        }
    }
}

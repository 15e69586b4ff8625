/*
 * Supplies OnboardingChangeProfileFragment with one binding for its presenter field. The binding's
 * b method constructs a new OnboardingChangeProfilePresenter, and its a method assigns a given
 * presenter to that field. ChangeProfileClickListener later reads the field and throws if it was
 * never assigned.
 */
package app.onboarding;

import com.valravel.motority.presentation.presenters.onboarding.OnboardingChangeProfilePresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingChangeProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingChangeProfileInjector extends r.d.a.j<OnboardingChangeProfileFragment> {
    @Override
    public List<r.d.a.n.a<OnboardingChangeProfileFragment>> a() {
        List<r.d.a.n.a<OnboardingChangeProfileFragment>> bindings = new ArrayList<>(1);
        bindings.add(new OnboardingChangeProfilePresenterBinding());
        return bindings;
    }

    public class OnboardingChangeProfilePresenterBinding extends r.d.a.n.a {

        public OnboardingChangeProfilePresenterBinding() {
            super("presenter", null, OnboardingChangeProfilePresenter.class);
        }

        /**
         * These casts throw ClassCastException when target or presenter has another type.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((OnboardingChangeProfileFragment) target).presenter = (OnboardingChangeProfilePresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new OnboardingChangeProfilePresenter();
        }
    }
}

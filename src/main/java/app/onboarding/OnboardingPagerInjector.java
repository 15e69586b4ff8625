/*
 * Gives OnboardingPagerFragment one binding. Its b method creates a new OnboardingPagerPresenter,
 * and its a method stores a given presenter in the fragment's presenter field. The binding is
 * built from that field name, a null second argument and the presenter class.
 */
package app.onboarding;

import com.valravel.motority.presentation.presenters.onboarding.OnboardingPagerPresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerInjector extends r.d.a.j<OnboardingPagerFragment> {
    @Override
    public List<r.d.a.n.a<OnboardingPagerFragment>> a() {
        List<r.d.a.n.a<OnboardingPagerFragment>> bindings = new ArrayList<>(1);
        bindings.add(new OnboardingPagerPresenterBinding());
        return bindings;
    }

    public class OnboardingPagerPresenterBinding extends r.d.a.n.a {

        public OnboardingPagerPresenterBinding() {
            super("presenter", null, OnboardingPagerPresenter.class);
        }

        /**
         * A target that is not an OnboardingPagerFragment, or a presenter of another type, makes
         * these casts throw ClassCastException.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((OnboardingPagerFragment) target).presenter = (OnboardingPagerPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new OnboardingPagerPresenter();
        }
    }
}

/*
 * Supplies the presenter for the onboarding model selection fragment: a() returns a one-element
 * list holding a factory. That factory's b makes a new OnboardingSelectModelPresenter, and its a
 * assigns the presenter to the fragment's mSelectModelPresenter field.
 */
package app.onboarding;

import com.valravel.motority.presentation.presenters.onboarding.OnboardingSelectModelPresenter;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectModelFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSelectModelPresenterProvider extends r.d.a.j<OnboardingSelectModelFragment> {
  @Override public List<r.d.a.n.a<OnboardingSelectModelFragment>> a() {
    List<r.d.a.n.a<OnboardingSelectModelFragment>> presenters = new ArrayList<>(1);
    presenters.add(new OnboardingSelectModelPresenterProvider.SelectModelPresenterFactory());
    return presenters;
  }

  /**
   * Stores presenter in selectModelPresenter field of OnboardingSelectModelFragment
   */
  public class SelectModelPresenterFactory extends r.d.a.n.a {
    public SelectModelPresenterFactory() {
      // The name passed here is exactly the field that a assigns, so renaming that field means
      // changing this string as well.
      super("mSelectModelPresenter", null, OnboardingSelectModelPresenter.class);
    }

    @Override public r.d.a.g b(Object target) {
      return new OnboardingSelectModelPresenter();
    }

    @Override public void a(Object target, r.d.a.g presenter) {
      ((OnboardingSelectModelFragment) target).mSelectModelPresenter = (OnboardingSelectModelPresenter) presenter;
    }
  }
}

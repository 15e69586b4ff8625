/*
 * Supplies the presenter for the onboarding subscribe fragment: a() returns a single factory. That
 * factory's b creates an OnboardingAuthorsPresenter, and its a places it in the fragment's
 * _presenter field.
 */
package app.onboarding;

import com.valravel.motority.ui.fragment.onboarding.OnboardingSubscribeFragment;

import app.authors.providers.OnboardingAuthorsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSubscribePresenterProvider extends r.d.a.j<OnboardingSubscribeFragment> {
  @Override public List<r.d.a.n.a<OnboardingSubscribeFragment>> a() {
    List<r.d.a.n.a<OnboardingSubscribeFragment>> presenters = new ArrayList<>(1);
    presenters.add(new OnboardingSubscribePresenterProvider.SubscribePresenterFactory());
    return presenters;
  }

  /**
   * Stores presenter in presenter field of OnboardingSubscribeFragment
   */
  public class SubscribePresenterFactory extends r.d.a.n.a {
    public SubscribePresenterFactory() {
      // The class given here, OnboardingAuthorsPresenter, is the same one that b creates and that
      // a casts to.
      super("_presenter", null, OnboardingAuthorsPresenter.class);
    }

    @Override public r.d.a.g b(Object target) {
      return new OnboardingAuthorsPresenter();
    }

    @Override public void a(Object target, r.d.a.g presenter) {
      ((OnboardingSubscribeFragment) target)._presenter = (OnboardingAuthorsPresenter) presenter;
    }
  }
}

/*
 * Supplies, for AuthorVerificationFragment, a list holding one binding, constructed with the name
 * "presenter" and the AuthorVerificationPresenter class, whose b builds a new presenter and whose
 * a stores a given one into the fragment's presenter field.
 */
package app.author.verification;

import com.valravel.motority.presentation.presenters.author_verification.AuthorVerificationPresenter;
import com.valravel.motority.ui.fragment.author_verification.AuthorVerificationFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

public class AuthorVerificationPresenterFactory extends j<AuthorVerificationFragment> {

  @Override
  public List<a<AuthorVerificationFragment>> a() {
    List<a<AuthorVerificationFragment>> list = new ArrayList<>(1);
    list.add(new AuthorVerificationPresenterBinding());
    return list;
  }

  public class AuthorVerificationPresenterBinding extends a {

    public AuthorVerificationPresenterBinding() {
      super("presenter", null, AuthorVerificationPresenter.class);
    }

    /**
     * Both casts must hold, obj an AuthorVerificationFragment and the presenter an
     * AuthorVerificationPresenter, or ClassCastException is thrown.
     */
    @Override
    public void a(Object obj, g presenter) {
      ((AuthorVerificationFragment) obj).presenter = (AuthorVerificationPresenter) presenter;
    }

    @Override
    public g b(Object obj) {
      return new AuthorVerificationPresenter();
    }
  }
}

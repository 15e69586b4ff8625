/*
 * Supplies, for UserAuthorsFragment, a list with one binding whose b creates a fresh
 * UserAuthorsPresenter and whose a casts a given presenter and stores it in the fragment's
 * _presenter field; the binding is constructed with the name "_presenter" as well.
 */
package app.author.nav;

import com.valravel.motority.presentation.presenters.author.UserAuthorsPresenter;
import com.valravel.motority.ui.fragment.author.UserAuthorsFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

public class UserAuthorsPresenterFactory extends j<UserAuthorsFragment> {

  @Override
  public List<a<UserAuthorsFragment>> a() {
    List<a<UserAuthorsFragment>> list = new ArrayList<>(1);
    list.add(new UserAuthorsPresenterBinding());
    return list;
  }

  public class UserAuthorsPresenterBinding extends a {

    public UserAuthorsPresenterBinding() {
      super("_presenter", null, UserAuthorsPresenter.class);
    }

    /**
     * A wrong fragment or presenter type fails with ClassCastException.
     */
    @Override
    public void a(Object obj, g presenter) {
      ((UserAuthorsFragment) obj)._presenter = (UserAuthorsPresenter) presenter;
    }

    @Override
    public g b(Object obj) {
      return new UserAuthorsPresenter();
    }
  }
}

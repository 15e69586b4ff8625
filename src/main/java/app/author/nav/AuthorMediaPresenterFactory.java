/*
 * Supplies, for AuthorMediaFragment, a list holding one binding, built with the name "presenter"
 * and the MediaPresenter class, whose b creates a fresh MediaPresenter and whose a stores a given
 * presenter into the fragment's presenter field.
 */
package app.author.nav;

import com.valravel.motority.presentation.presenters.author.MediaPresenter;
import com.valravel.motority.ui.fragment.author.AuthorMediaFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

public class AuthorMediaPresenterFactory extends j<AuthorMediaFragment> {

  @Override
  public List<a<AuthorMediaFragment>> a() {
    List<a<AuthorMediaFragment>> list = new ArrayList<>(1);
    list.add(new MediaPresenterBinding());
    return list;
  }

  public class MediaPresenterBinding extends a {

    public MediaPresenterBinding() {
      super("presenter", null, MediaPresenter.class);
    }

    /**
     * Fails with ClassCastException if obj is not an AuthorMediaFragment or the presenter is not a
     * MediaPresenter.
     */
    @Override
    public void a(Object obj, g presenter) {
      ((AuthorMediaFragment) obj).presenter = (MediaPresenter) presenter;
    }

    @Override
    public g b(Object obj) {
      return new MediaPresenter();
    }
  }
}

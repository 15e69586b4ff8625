/*
 * Supplies the post creation fragment with one presenter binding. The binding creates a new
 * MakePostPresenter in b and writes a given presenter into the fragment's presenter field in a.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

import java.util.ArrayList;
import java.util.List;

public class MakePostPresenterProvider extends r.d.a.j<MakePostFragment> {
  @Override
  public List<r.d.a.n.a<MakePostFragment>> a() {
    List<r.d.a.n.a<MakePostFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MakePostPresenterBinding());

    return presenters;
  }

  public class MakePostPresenterBinding extends r.d.a.n.a {

    public MakePostPresenterBinding() {
      // The name "presenter" is the same as the field that a assigns, and the class is the type b
      // returns.
      super("presenter", null, MakePostPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      MakePostFragment component = (MakePostFragment) o;
      return new MakePostPresenter();
    }

    /**
     * The cast throws ClassCastException if the presenter is not a MakePostPresenter.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((MakePostFragment) o).presenter = (MakePostPresenter) presenter;
    }
  }
}

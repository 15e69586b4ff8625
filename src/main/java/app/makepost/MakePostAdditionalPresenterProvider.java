/*
 * Supplies the additional post details fragment with one presenter binding. The binding creates a
 * fresh MakePostAdditionalPresenter in b and stores a given presenter into the fragment's
 * presenter field in a.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.MakePostAdditionalPresenter;
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment;

import java.util.ArrayList;
import java.util.List;

public class MakePostAdditionalPresenterProvider
    extends r.d.a.j<MakePostAdditionalFragment> {
  @Override
  public List<r.d.a.n.a<MakePostAdditionalFragment>> a() {
    // Capacity 1 fits the single binding that is added.
    List<r.d.a.n.a<MakePostAdditionalFragment>> presenters = new ArrayList<>(1);
    presenters.add(new AdditionalPresenterBinding());

    return presenters;
  }

  public class AdditionalPresenterBinding extends r.d.a.n.a {

    public AdditionalPresenterBinding() {
      // The name "presenter" matches the field that a writes, and MakePostAdditionalPresenter is
      // the type b builds.
      super("presenter", null, MakePostAdditionalPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      MakePostAdditionalFragment component = (MakePostAdditionalFragment) o;
      return new MakePostAdditionalPresenter();
    }

    /**
     * A presenter of another type makes this cast throw ClassCastException.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((MakePostAdditionalFragment) o).presenter = (MakePostAdditionalPresenter) presenter;
    }
  }
}

/*
 * Supplies the make dialog with one presenter binding, which creates a new SelectMakePresenter in
 * b and assigns a given presenter to the fragment's selectMakePresenter field in a.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.SelectMakePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectMakePresenterProvider extends r.d.a.j<SelectMakeDialogFragment> {
  @Override
  public List<r.d.a.n.a<SelectMakeDialogFragment>> a() {
    List<r.d.a.n.a<SelectMakeDialogFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MakePresenterBinding());

    return presenters;
  }

  public class MakePresenterBinding extends r.d.a.n.a {

    public MakePresenterBinding() {
      // The field name given here is the one that a writes, and SelectMakePresenter is the type b
      // builds.
      super("selectMakePresenter", null, SelectMakePresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      SelectMakeDialogFragment component = (SelectMakeDialogFragment) o;
      return new SelectMakePresenter();
    }

    /**
     * The cast fails with ClassCastException for a presenter of any other type.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((SelectMakeDialogFragment) o).selectMakePresenter = (SelectMakePresenter) presenter;
    }
  }
}

/*
 * Supplies the drafts bottom sheet with one presenter binding. The binding creates a new
 * DraftsPresenter in b and stores a given presenter into the dialog's presenter field in a.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.DraftsPresenter;
import com.valravel.motority.ui.fragment.quabetix.DraftsBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class DraftsPresenterProvider extends r.d.a.j<DraftsBottomSheetDialog> {
  @Override
  public List<r.d.a.n.a<DraftsBottomSheetDialog>> a() {
    List<r.d.a.n.a<DraftsBottomSheetDialog>> presenters = new ArrayList<>(1);
    presenters.add(new DraftsPresenterBinding());

    return presenters;
  }

  public class DraftsPresenterBinding extends r.d.a.n.a {

    public DraftsPresenterBinding() {
      // The name "presenter" is the same as the field that a writes, and the class is the type b
      // creates.
      super("presenter", null, DraftsPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      DraftsBottomSheetDialog component = (DraftsBottomSheetDialog) o;
      return new DraftsPresenter();
    }

    /**
     * A presenter that is not a DraftsPresenter makes the cast throw ClassCastException.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((DraftsBottomSheetDialog) o).presenter = (DraftsPresenter) presenter;
    }
  }
}

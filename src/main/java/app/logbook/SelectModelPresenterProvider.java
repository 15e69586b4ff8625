/*
 * Supplies the model dialog with one presenter binding: b creates a new ModelSelectPresenter, and
 * a stores a given presenter into the fragment's mModelPresenter field.
 */
package app.logbook;

import r.a.a.e.b.handbook.ModelSelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectModelPresenterProvider extends r.d.a.j<SelectModelDialogFragment> {
  @Override
  public List<r.d.a.n.a<SelectModelDialogFragment>> a() {
    List<r.d.a.n.a<SelectModelDialogFragment>> presenters = new ArrayList<>(1);
    presenters.add(new ModelPresenterBinding());

    return presenters;
  }

  public class ModelPresenterBinding extends r.d.a.n.a {

    public ModelPresenterBinding() {
      // The name string matches the mModelPresenter field that a assigns; the class is the type b
      // returns.
      super("mModelPresenter", null, ModelSelectPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      SelectModelDialogFragment component = (SelectModelDialogFragment) o;
      return new ModelSelectPresenter();
    }

    /**
     * Any presenter that is not a ModelSelectPresenter makes this cast throw.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((SelectModelDialogFragment) o).mModelPresenter = (ModelSelectPresenter) presenter;
    }
  }
}

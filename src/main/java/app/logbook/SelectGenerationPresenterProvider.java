/*
 * Supplies the generation dialog with one presenter binding. The binding creates a new
 * ProvidersPresenter in b and stores a given presenter into the fragment's
 * selectGenerationPresenter field in a.
 */
package app.logbook;

import r.a.a.e.b.handbook.ProvidersPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectGenerationPresenterProvider
    extends r.d.a.j<SelectGenerationDialogFragment> {
  @Override
  public List<r.d.a.n.a<SelectGenerationDialogFragment>> a() {
    List<r.d.a.n.a<SelectGenerationDialogFragment>> presenters = new ArrayList<>(1);
    presenters.add(new GenerationPresenterBinding());

    return presenters;
  }

  public class GenerationPresenterBinding extends r.d.a.n.a {

    public GenerationPresenterBinding() {
      // The name string equals the field that a assigns; the class argument is the type b returns.
      super("selectGenerationPresenter", null, ProvidersPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      SelectGenerationDialogFragment component = (SelectGenerationDialogFragment) o;
      return new ProvidersPresenter();
    }

    /**
     * A presenter of another type makes the cast throw ClassCastException.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((SelectGenerationDialogFragment) o).selectGenerationPresenter = (ProvidersPresenter) presenter;
    }
  }
}

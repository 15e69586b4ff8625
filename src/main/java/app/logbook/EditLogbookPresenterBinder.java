/*
 * a() returns a one-element list with an EditLogbookPresenterBinding for EditLogbookFragment. That
 * binding's b creates a new EditLogbookPresenter for the target, and its a casts a given presenter
 * to EditLogbookPresenter and stores it in the fragment's presenter field.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.EditLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.EditLogbookFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class EditLogbookPresenterBinder extends j<EditLogbookFragment> {
  @Override
  public List<r.d.a.n.a<EditLogbookFragment>> a() {
    List<r.d.a.n.a<EditLogbookFragment>> bindings = new ArrayList<>(1);
    bindings.add(new EditLogbookPresenterBinding());
    return bindings;
  }

  public class EditLogbookPresenterBinding extends r.d.a.n.a {
    public EditLogbookPresenterBinding() {
      // "presenter" matches the EditLogbookFragment field assigned in a().
      super("presenter", null, EditLogbookPresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      ((EditLogbookFragment) target).presenter = (EditLogbookPresenter) presenter;
    }

    @Override
    public g b(Object target) {
      EditLogbookFragment fragment = (EditLogbookFragment) target;
      return new EditLogbookPresenter();
    }
  }
}

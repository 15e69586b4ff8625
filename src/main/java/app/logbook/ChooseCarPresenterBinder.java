/*
 * a() returns a list with one binding for ChooseYourCarDialogFragment's presenter. Its b creates a
 * new HandbookPresenter for the target, and its a casts a given presenter to HandbookPresenter and
 * stores it in that fragment's presenter field.
 */
package app.logbook;

import java.util.ArrayList;
import java.util.List;

import r.a.a.e.b.handbook.HandbookPresenter;
import r.d.a.g;
import r.d.a.j;

public class ChooseCarPresenterBinder extends j<ChooseYourCarDialogFragment> {
  @Override
  public List<r.d.a.n.a<ChooseYourCarDialogFragment>> a() {
    List<r.d.a.n.a<ChooseYourCarDialogFragment>> bindings = new ArrayList<>(1);
    bindings.add(new ChooseCarPresenterBinding());
    return bindings;
  }

  public class ChooseCarPresenterBinding
      extends r.d.a.n.a {
    public ChooseCarPresenterBinding() {
      // "presenter" matches the dialog field that a() assigns.
      super("presenter", null, HandbookPresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      ((ChooseYourCarDialogFragment) target).presenter = (HandbookPresenter) presenter;
    }

    @Override
    public g b(Object target) {
      ChooseYourCarDialogFragment fragment = (ChooseYourCarDialogFragment) target;
      return new HandbookPresenter();
    }
  }
}

/*
 * a() returns a single binding for HandbookPropertySelectDialogFragment. Its b creates a new
 * VehiclePropertiesPresenter for the target, and its a casts a given presenter to that type and
 * stores it in the dialog's propsPresenter field.
 */
package app.logbook;

import java.util.ArrayList;
import java.util.List;

import r.a.a.e.b.handbook.VehiclePropertiesPresenter;
import r.d.a.g;
import r.d.a.j;

public class PropsPresenterBinder extends j<HandbookPropertySelectDialogFragment> {
  @Override
  public List<r.d.a.n.a<HandbookPropertySelectDialogFragment>> a() {
    List<r.d.a.n.a<HandbookPropertySelectDialogFragment>> bindings = new ArrayList<>(1);
    bindings.add(new PropsPresenterBinding());
    return bindings;
  }

  public class PropsPresenterBinding extends r.d.a.n.a {
    public PropsPresenterBinding() {
      // The field name here is "propsPresenter", not "presenter", matching the dialog field that
      // a() writes.
      super("propsPresenter", null, VehiclePropertiesPresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      ((HandbookPropertySelectDialogFragment) target).propsPresenter = (VehiclePropertiesPresenter) presenter;
    }

    @Override
    public g b(Object target) {
      HandbookPropertySelectDialogFragment fragment = (HandbookPropertySelectDialogFragment) target;
      return new VehiclePropertiesPresenter();
    }
  }
}

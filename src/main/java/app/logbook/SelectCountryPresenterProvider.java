/*
 * Supplies the country dialog with a single presenter binding. The binding creates a fresh
 * SelectCountryPresenter in b and writes a given presenter into the fragment's
 * selectCountryPresenter field in a.
 */
package app.logbook;

import com.valravel.motority.presentation.presenters.logbook.SelectCountryPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryPresenterProvider extends r.d.a.j<SelectCountryDialogFragment> {
  @Override
  public List<r.d.a.n.a<SelectCountryDialogFragment>> a() {
    // Capacity 1 matches the single binding added below.
    List<r.d.a.n.a<SelectCountryDialogFragment>> presenters = new ArrayList<>(1);
    presenters.add(new CountryPresenterBinding());

    return presenters;
  }

  public class CountryPresenterBinding extends r.d.a.n.a {

    public CountryPresenterBinding() {
      // The name passed here is the same as the fragment field that a writes, and the class is the
      // type that b creates.
      super("selectCountryPresenter", null, SelectCountryPresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      SelectCountryDialogFragment component = (SelectCountryDialogFragment) o;
      return new SelectCountryPresenter();
    }

    /**
     * The cast throws ClassCastException if the presenter is not a SelectCountryPresenter.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((SelectCountryDialogFragment) o).selectCountryPresenter = (SelectCountryPresenter) presenter;
    }
  }
}

/*
 * Supplies SelectCategoryFragment with its presenter: a() returns a one-element list of the
 * binding below, whose b() makes a new SelectCategoryPresenter and whose a() stores a presenter in
 * the fragment's presenter field.
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.SelectCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterFactory extends r.d.a.j<SelectCategoryFragment> {

    @Override
    public List<r.d.a.n.a<SelectCategoryFragment>> a() {
        List<r.d.a.n.a<SelectCategoryFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SelectCategoryPresenterBinding());
        return bindings;
    }

    public class SelectCategoryPresenterBinding extends r.d.a.n.a<SelectCategoryFragment> {

        public SelectCategoryPresenterBinding() {
            super("presenter", null, SelectCategoryPresenter.class);
        }

        @Override public void a(SelectCategoryFragment object, r.d.a.g presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // SelectCategoryPresenter.
            object.presenter = (SelectCategoryPresenter) presenter;
        }

        @Override public r.d.a.g b(SelectCategoryFragment target) {
            return new SelectCategoryPresenter();
        }
    }
}

/*
 * Supplies SelectTagsPresetFragment with its presenter: a() returns a one-element list of the
 * binding below, whose b() creates a new SelectTagsPresetPresenter and whose a() stores a
 * presenter in the fragment's presenter field.
 */
package app.navigation.settings;

import com.valravel.motority.presentation.presenters.settings.SelectTagsPresetPresenter;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTagsPresetPresenterFactory extends r.d.a.j<SelectTagsPresetFragment> {

    @Override
    public List<r.d.a.n.a<SelectTagsPresetFragment>> a() {
        List<r.d.a.n.a<SelectTagsPresetFragment>> bindings = new ArrayList<>(1);
        bindings.add(new SelectTagsPresetPresenterBinding());
        return bindings;
    }

    public class SelectTagsPresetPresenterBinding extends r.d.a.n.a<SelectTagsPresetFragment> {

        public SelectTagsPresetPresenterBinding() {
            // The name passed up is the field that a() assigns.
            super("presenter", null, SelectTagsPresetPresenter.class);
        }

        @Override public void a(SelectTagsPresetFragment object, r.d.a.g presenter) {
            object.presenter = (SelectTagsPresetPresenter) presenter;
        }

        @Override public r.d.a.g b(SelectTagsPresetFragment target) {
            return new SelectTagsPresetPresenter();
        }
    }
}
